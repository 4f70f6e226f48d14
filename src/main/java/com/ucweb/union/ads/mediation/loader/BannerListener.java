/*
 * Wraps the caller's listener for one banner load, handing it to BaseAdListener and sending
 * onLoaded on to the owning loader's listener.
 */
package com.ucweb.union.ads.mediation.loader;

import com.ucweb.union.ads.mediation.adapter.AdLoadListener;
import com.ucweb.union.ads.mediation.adapter.BannerCallback;
import com.ucweb.union.ads.mediation.adapter.LoadedAd;
import com.ucweb.union.ads.mediation.base.BaseAdListener;

final class BannerListener extends BaseAdListener implements BannerCallback
{
	private BannerLoader outer;

	public BannerListener(final BannerLoader loader, final AdLoadListener listener)
	{
		super(listener);
		this.outer = loader;
	}

	/**
	 * The target is read from outer.listener when the callback fires, so assigning a new listener
	 * to the loader after load sends this call to the new one.
	 */
	@Override
	public final void onLoaded(LoadedAd ad) {
		outer.listener.onLoaded(ad);
	}
}
