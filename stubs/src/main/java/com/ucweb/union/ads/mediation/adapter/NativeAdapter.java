// Stand-in for the Union ads SDK's native adapter, which the SDK's caller hands in.
package com.ucweb.union.ads.mediation.adapter;

import android.content.Context;

import com.ucweb.union.ads.AdException;
import com.ucweb.union.ads.common.source.item.AdItem;
import com.ucweb.union.base.param.ParamStore;

public interface NativeAdapter {
    String getAdapterId();

    void load(NativeCallback callback, Context context, AdItem adData, ParamStore requestInfo) throws AdException;
}
