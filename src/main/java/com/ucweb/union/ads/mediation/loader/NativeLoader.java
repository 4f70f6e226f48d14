package com.ucweb.union.ads.mediation.loader;

import android.content.Context;
import android.util.Log;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdException;
import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.common.source.item.AdItem;
import com.ucweb.union.ads.mediation.adapter.NativeAdapter;
import com.ucweb.union.ads.mediation.adapter.NativeCallback;
import com.ucweb.union.base.param.ParamStore;

public class NativeLoader implements AdLoader
{
    private static final String TAG = NativeLoader.class.getSimpleName();
	//====================================================================================//
	// Constructor.
	//====================================================================================//
    private final Context context;
    public NativeLoader(Context context) {
        this.context = context;
    }

	//====================================================================================//
	// Field Members.
	//====================================================================================//
    public ParamStore requestInfo;
    public AdItem adData;
    public NativeAdapter adapter;
    public NativeCallback listener;

    private NativeListener innerListener;

	//====================================================================================//
	// Implementation of "Runnable".
	//====================================================================================//
    @Override
    public void run() {
        load();
    }

    /**
     * Has the same preconditions as the other loaders. adData must also be non-null, since it is
     * read before the adapter is called.
     */
    public final void load()
    {
        if (adapter != null && listener != null)
        {
            // Read the request id.
            final String requestId = (String) requestInfo.get(101, null);

            // Cache the request info.
            innerListener = new NativeListener(this, listener);
            // Both ids are set before adapter.load so they are in place for any callback the
            // adapter makes.
            innerListener.requestId = requestId;
            innerListener.adapterId = adapter.getAdapterId();

            // Mark business and send the request through the adapter.
            AdRequest$1.pegBusiness("ad_send", requestId, adapter.getAdapterId());
            // Only AdException is caught, logged and reported to the listener as no fill. Any other
            // exception from the adapter propagates out of load and run.
            try {
            // The message is built but not logged.
            String.format(">>>> loading....... %s native data from Adapter ...", adData.get("advertiser"));
            adapter.load(innerListener, context, adData, requestInfo);
            } catch (AdException e){
                    Log.i(TAG, e.getMessage());
                    listener.onAdError(adapter, AdError.NO_FILL);
            }
        }else if (listener != null)
        {
            // Only reached with a null adapter, so the error is reported with a null adapter.
            listener.onAdError(adapter, AdError.ADAPTER_NOT_FOUND);
        }
        else
        {
            // Reached only when listener is null, so no caller is told about the failure.
            Log.i(TAG, "Request native data has occurs an error.");
        }
    }

	@Override
	public final AdItem getAdData() {
		return adData;
	}
}
