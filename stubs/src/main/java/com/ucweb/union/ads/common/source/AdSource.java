// Stand-in for the Union ads SDK's ad source: a server list that is requested, parsed and cached.
package com.ucweb.union.ads.common.source;

import com.ucweb.union.net.HttpRequest;
import com.ucweb.union.net.HttpResponse;
import com.ucweb.union.net.RequestError;

public interface AdSource {
    String getPubId();

    void onRequestError(HttpRequest request, RequestError error);

    boolean parseResponse(HttpResponse response);

    HttpRequest buildRequest();

    String getCacheKey();

    long getExpireTime();
}
