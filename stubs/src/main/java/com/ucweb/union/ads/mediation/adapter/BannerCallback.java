// Stand-in for the Union ads SDK's banner adapter callback.
package com.ucweb.union.ads.mediation.adapter;

public interface BannerCallback extends AdLoadListener {
    void onLoaded(LoadedAd ad);
}
