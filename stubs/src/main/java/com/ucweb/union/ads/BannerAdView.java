// Stand-in for the Union ads SDK's banner view: with no ad server it stays empty.
package com.ucweb.union.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerAdView extends View implements UnionAd {
    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
