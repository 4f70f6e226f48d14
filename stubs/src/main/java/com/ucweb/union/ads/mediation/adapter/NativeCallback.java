// Stand-in for the Union ads SDK's native adapter callback.
package com.ucweb.union.ads.mediation.adapter;

import com.ucweb.union.ads.mediation.loader.AdLoader;
import com.ucweb.union.base.param.ParamStore;

public interface NativeCallback extends AdLoadListener {
    void onNativeLoaded(LoadedAd ad, AdLoader loader, ParamStore info);
}
