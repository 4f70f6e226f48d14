// Stand-in for the Union ads SDK's interstitial: with no ad server a load answers "no fill" to the
// listener on the main looper, so nothing is ever shown.
package com.ucweb.union.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd implements UnionAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }
}
