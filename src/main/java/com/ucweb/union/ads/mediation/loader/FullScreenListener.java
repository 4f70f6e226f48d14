/*
 * Wraps the caller's listener for one full-screen load, handing it to BaseAdListener and sending
 * onClosed on to the owning loader's listener.
 */
package com.ucweb.union.ads.mediation.loader;

import com.ucweb.union.ads.mediation.adapter.AdLoadListener;
import com.ucweb.union.ads.mediation.adapter.FullScreenCallback;
import com.ucweb.union.ads.mediation.adapter.LoadedAd;
import com.ucweb.union.ads.mediation.base.BaseAdListener;

final class FullScreenListener extends BaseAdListener implements FullScreenCallback
{
	private FullScreenLoader outer;

	public FullScreenListener(final FullScreenLoader loader, final AdLoadListener listener)
	{
		super(listener);
		this.outer = loader;
	}

	/**
	 * outer.listener is read when the ad closes, so assigning a new listener to the loader after
	 * load sends this call to the new one.
	 */
	@Override
	public final void onClosed(LoadedAd ad) {
		outer.listener.onClosed(ad);
	}
}
