/*
 * Wraps the caller's listener for one native load; when the ad arrives, it first runs
 * BaseAdListener's onAdLoaded, then passes the ad, loader and info to the loader's current
 * listener.
 */
package com.ucweb.union.ads.mediation.loader;

import com.ucweb.union.ads.mediation.adapter.AdLoadListener;
import com.ucweb.union.ads.mediation.adapter.LoadedAd;
import com.ucweb.union.ads.mediation.adapter.NativeCallback;
import com.ucweb.union.ads.mediation.base.BaseAdListener;
import com.ucweb.union.base.param.ParamStore;

final class NativeListener extends BaseAdListener implements NativeCallback
{
	private NativeLoader outer;

	public NativeListener(final NativeLoader loader, final AdLoadListener listener)
	{
		super(listener);
		this.outer = loader;
	}

	/**
	 * Base handling runs before the caller sees the ad, and the caller is found through
	 * outer.listener when the callback fires, not through the listener given to the constructor.
	 */
	@Override
	public final void onNativeLoaded(LoadedAd ad, AdLoader loader, ParamStore info) {
		super.onAdLoaded(ad);
		outer.listener.onNativeLoaded(ad, loader, info);
	}
}
