// Stand-in for the Union ads SDK's base listener: it keeps the request and adapter ids and passes
// the adapter's result on to the listener it wraps.
package com.ucweb.union.ads.mediation.base;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.mediation.adapter.AdLoadListener;
import com.ucweb.union.ads.mediation.adapter.LoadedAd;

public class BaseAdListener implements AdLoadListener {
    private final AdLoadListener listener;
    public String requestId;
    public String adapterId;

    public BaseAdListener(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(LoadedAd ad) {
        listener.onAdLoaded(ad);
    }

    @Override
    public void onAdError(Object adapter, AdError error) {
        listener.onAdError(adapter, error);
    }
}
