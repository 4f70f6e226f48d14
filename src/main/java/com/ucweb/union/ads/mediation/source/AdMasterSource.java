/*
 * Fetches the advertiser list for one publisher id and keeps it for later use. buildRequest forms
 * the request URL from a service name and the publisher id. parseResponse checks the JSON reply
 * and, when it names this publisher, writes the advertisers array to the CachedAdList store and
 * records an expiry. getCacheKey and getExpireTime give callers the key and lifetime of this
 * source; expireTime is its only mutable state and changes only on a successful parse.
 */
package com.ucweb.union.ads.mediation.source;

import android.net.Uri;
import android.text.format.DateUtils;

import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.common.source.AdSource;
import com.ucweb.union.ads.mediation.source.cache.CachedAdList;
import com.ucweb.union.net.HttpRequest;
import com.ucweb.union.net.HttpResponse;
import com.ucweb.union.net.RequestError;
import com.ucweb.union.base.service.ServiceLocator;
import com.ucweb.union.base.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdMasterSource implements AdSource
{
	//====================================================================================//
	// Constructor.
	//====================================================================================//
    private final String pubId;
    /**
     * "med_" plus the id, so pubId "p1" gives "med_p1"; the advertiser list itself is stored under
     * the bare pubId.
     */
    private final String cacheKey;
    /**
     * Stays 0 until a successful parse sets it.
     */
    private long expireTime;

    public AdMasterSource(final String pubId)
    {
        this.pubId = pubId;
        this.cacheKey = "med_" + pubId;
    }

	//====================================================================================//
	// Implementation of "AdSource".
	//====================================================================================//
    @Override
    public final String getPubId()
    {
        return pubId;
    }

    @Override
    public final void onRequestError(final HttpRequest request, final RequestError error)
    {
        // The message is built but not logged.
        String.format("Error[%s] in[%s]", error.getMessage(), request.url.toString());
    }

    @Override
    public final boolean parseResponse(final HttpResponse response)
    {
        boolean success = false;
        // A null or unsuccessful response returns false without reading the body.
        if (response != null && response.isSuccessful())
        {
            try
            {
                final String body = response.body.string();
                AdRequest$1.log("AdMasterMediation", "Response[%s]", body);

                // Process data.
                final JSONObject json = new JSONObject(body);
                // A missing ret_code defaults to -1, so only an explicit 1 is accepted.
                final int retCode = json.optInt("ret_code", -1);
                if (retCode == 1)
                {
                    // If sdk_params is absent, params is null and the next line throws; the catch
                    // below turns that into false.
                    final JSONObject params = json.optJSONObject("sdk_params");
                    final String pub = params.optString("pub");
                    final JSONArray adList = params.optJSONArray("advertisers");
                    // The reply must name this same publisher and carry an advertisers array;
                    // otherwise nothing is stored and false is returned.
                    if (!StringUtils.isEmpty(pub) && pub.equals(pubId) && adList != null)
                    {
                        final CachedAdList cache = (CachedAdList) ServiceLocator.get(CachedAdList.class);
                        // Written under the plain pub value, which CachedAdList.parseAdList reads
                        // back with the same key.
                        cache.putString(pub, adList.toString());

                        // Taken from "expire", or the fixed default when that field is absent;
                        // zero or negative values are kept here but replaced by one hour in
                        // getExpireTime.
                        expireTime = params.optLong("expire", 12960000L);
                        success = true;
                    }
                }
            }
            catch (Exception e)
            {
                // A malformed response counts as a failure.
            }
        }
        return success;
    }

    @Override
    public final HttpRequest buildRequest()
    {
    	// Build URL.
        final Uri.Builder builder = Uri.parse("https://mediation.example/index.php").buildUpon();
        // appendQueryParameter encodes each value, so a pubId with reserved characters stays a
        // single parameter.
        builder.appendQueryParameter("service", "MediationService");
        builder.appendQueryParameter("pub", pubId);

        // Build URL.
		final String url = builder.build().toString();
        AdRequest$1.log("AdMasterMediation", "Request[%s]", url);

        // Build request.
		return HttpRequest.newBuilder().url(url)
				.build();
    }

    @Override
    public final String getCacheKey()
    {
        return cacheKey;
    }

    @Override
    public final long getExpireTime()
    {
        // For example, before any parse, or after a reply with "expire": 0, expireTime is 0 and
        // one hour is returned.
        return expireTime > 0 ? expireTime : DateUtils.HOUR_IN_MILLIS;
    }
}
