// Stand-in for the Union ads SDK's ad listener.
package com.ucweb.union.ads;

public interface AdListener {
    void onAdClicked(UnionAd ad);

    void onAdClosed(UnionAd ad);

    void onAdError(UnionAd ad, AdError error);

    void onAdLoaded(UnionAd ad);

    void onAdShowed(UnionAd ad);
}
