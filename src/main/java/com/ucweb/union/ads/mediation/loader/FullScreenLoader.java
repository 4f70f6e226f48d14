/*
 * Runs one full-screen ad request through a FullScreenAdapter in the same way as BannerLoader. The
 * caller sets requestInfo, adData, adapter and listener, then calls run or load. load tags a
 * FullScreenListener wrapper with the request and adapter ids, records "ad_send" and passes
 * everything to the adapter, whose callbacks return through the wrapper.
 */
package com.ucweb.union.ads.mediation.loader;

import android.content.Context;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.common.source.item.AdItem;
import com.ucweb.union.ads.mediation.adapter.FullScreenAdapter;
import com.ucweb.union.ads.mediation.adapter.FullScreenCallback;
import com.ucweb.union.base.param.ParamStore;

public class FullScreenLoader implements AdLoader
{
	//====================================================================================//
	// Constructor.
	//====================================================================================//
    private final Context context;
    public FullScreenLoader(Context context) {
        this.context = context;
    }

	//====================================================================================//
	// Field Members.
	//====================================================================================//
    public ParamStore requestInfo;
    public AdItem adData;
    public FullScreenAdapter adapter;
    public FullScreenCallback listener;

    /**
     * Replaced on every load, so only the wrapper of the latest request is held.
     */
    private FullScreenListener innerListener;

	//====================================================================================//
	// Implementation of "Runnable".
	//====================================================================================//
	@Override
	public void run() {
		load();
	}

	public final void load()
	{
		// Needs both adapter and listener; requestInfo is then dereferenced without a check, so it
		// must already be set.
		if (adapter != null && listener != null)
		{
		// Read the request id.
        final String requestId = (String) requestInfo.get(101, null);

        // Cache the request info.
        innerListener = new FullScreenListener(this, listener);
        innerListener.requestId = requestId;
        innerListener.adapterId = adapter.getAdapterId();

        // Mark business and send the request through the adapter.
        AdRequest$1.pegBusiness("ad_send", requestId, adapter.getAdapterId());
        // The "ad_send" event is recorded just before this call, so it appears even if the adapter
        // throws here.
        adapter.load(innerListener, context, adData, requestInfo);
		}
		else if (listener != null)
		{
			// Reports the null adapter with ADAPTER_NOT_FOUND; when listener is also null, nothing
			// is reported.
			listener.onAdError(adapter, AdError.ADAPTER_NOT_FOUND);
		}
	}

	@Override
	public final AdItem getAdData() {
		return adData;
	}
}
