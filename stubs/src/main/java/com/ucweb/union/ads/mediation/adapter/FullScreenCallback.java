// Stand-in for the Union ads SDK's full-screen adapter callback.
package com.ucweb.union.ads.mediation.adapter;

public interface FullScreenCallback extends AdLoadListener {
    void onClosed(LoadedAd ad);
}
