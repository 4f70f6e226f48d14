// Stand-in for the Union ads SDK's full-screen adapter, which the SDK's caller hands in.
package com.ucweb.union.ads.mediation.adapter;

import android.content.Context;

import com.ucweb.union.ads.common.source.item.AdItem;
import com.ucweb.union.base.param.ParamStore;

public interface FullScreenAdapter {
    String getAdapterId();

    void load(FullScreenCallback callback, Context context, AdItem adData, ParamStore requestInfo);
}
