// Stand-in for the Union ads SDK's listener of an adapter's load.
package com.ucweb.union.ads.mediation.adapter;

import com.ucweb.union.ads.AdError;

public interface AdLoadListener {
    void onAdLoaded(LoadedAd ad);

    void onAdError(Object adapter, AdError error);
}
