// Stand-in for the Union ads SDK's banner adapter, which the SDK's caller hands in.
package com.ucweb.union.ads.mediation.adapter;

import android.content.Context;

import com.ucweb.union.ads.common.source.item.AdItem;
import com.ucweb.union.base.param.ParamStore;

public interface BannerAdapter {
    String getAdapterId();

    void load(BannerCallback callback, Context context, AdItem adData, ParamStore requestInfo);
}
