/*
 * Robolectric tests for the Banner, FullScreen and Native loaders. Each test sets requestInfo,
 * listener and adapter directly, then calls run() or load(). A fake adapter records the callback
 * it receives and calls it back. The shared events list keeps the order in which the adapter and
 * the listener were reached, and toString compares it in one go.
 */
package com.ucweb.union.ads.mediation.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdException;
import com.ucweb.union.ads.common.source.item.AdItem;
import com.ucweb.union.ads.mediation.adapter.BannerAdapter;
import com.ucweb.union.ads.mediation.adapter.BannerCallback;
import com.ucweb.union.ads.mediation.adapter.FullScreenAdapter;
import com.ucweb.union.ads.mediation.adapter.FullScreenCallback;
import com.ucweb.union.ads.mediation.adapter.LoadedAd;
import com.ucweb.union.ads.mediation.adapter.NativeAdapter;
import com.ucweb.union.ads.mediation.adapter.NativeCallback;
import com.ucweb.union.ads.mediation.base.BaseAdListener;
import com.ucweb.union.base.param.ParamStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A single LoadedAd lets the listener check by identity that the loader passes the adapter's
     * ad on unchanged.
     */
    private final LoadedAd ad = new LoadedAd();
    private final List<String> events = new ArrayList<String>();

    /** The listener that the SDK hands to a loader: records what reaches it. */
    private class Recorder implements BannerCallback, FullScreenCallback, NativeCallback {
        public void onAdLoaded(LoadedAd loaded) {
            events.add("loaded");
        }

        public void onAdError(Object adapter, AdError error) {
            // Prints the adapter (its toString) and whether the error is ADAPTER_NOT_FOUND.
            events.add("error " + adapter + " " + (error == AdError.ADAPTER_NOT_FOUND));
        }

        public void onLoaded(LoadedAd loaded) {
            events.add("banner " + (loaded == ad));
        }

        public void onClosed(LoadedAd loaded) {
            events.add("closed " + (loaded == ad));
        }

        public void onNativeLoaded(LoadedAd loaded, AdLoader loader, ParamStore info) {
            // Also records the value under 101 from the ParamStore the loader passes, to show the
            // request parameters come through.
            events.add("native " + (loaded == ad) + " " + info.get(101, null));
        }
    }

    private static ParamStore request() {
        ParamStore info = new ParamStore();
        // In ids(), this value shows up as the callback's requestId.
        info.put(101, "req-7");
        return info;
    }

    private static String ids(Object callback) {
        // The cast throws ClassCastException if a loader hands the adapter a callback that is not
        // a BaseAdListener.
        return ((BaseAdListener) callback).requestId + "/" + ((BaseAdListener) callback).adapterId;
    }

    @Test
    public void bannerLoaderSendsThroughTheAdapterAndRelaysTheBanner() {
        BannerLoader loader = new BannerLoader(context);
        loader.requestInfo = request();
        loader.listener = new Recorder();
        loader.adapter = new BannerAdapter() {
            public String getAdapterId() {
                return "banner-adapter";
            }

            public void load(BannerCallback callback, Context c, AdItem adData, ParamStore info) {
                events.add("sent " + ids(callback));
                // The banner reaches the listener through onLoaded, once and with the same object.
                callback.onLoaded(ad);
            }
        };
        loader.run();
        assertEquals("[sent req-7/banner-adapter, banner true]", events.toString());
    }

    @Test
    public void fullScreenLoaderRelaysTheLoadAndTheClose() {
        FullScreenLoader loader = new FullScreenLoader(context);
        loader.requestInfo = request();
        loader.listener = new Recorder();
        loader.adapter = new FullScreenAdapter() {
            public String getAdapterId() {
                return "full-adapter";
            }

            public void load(FullScreenCallback callback, Context c, AdItem adData, ParamStore info) {
                events.add("sent " + ids(callback));
                // For full-screen ads, the listener gets onAdLoaded ("loaded") and then onClosed
                // with the same ad.
                callback.onAdLoaded(ad);
                callback.onClosed(ad);
            }
        };
        loader.load();
        assertEquals("[sent req-7/full-adapter, loaded, closed true]", events.toString());
    }

    @Test
    public void nativeLoaderRelaysTheAdAndReportsAnAdapterFailure() throws Exception {
        final NativeLoader loader = new NativeLoader(context);
        loader.requestInfo = request();
        loader.adData = new AdItem(new JSONObject("{\"advertiser\":\"union\"}"));
        loader.listener = new Recorder();
        loader.adapter = new NativeAdapter() {
            public String getAdapterId() {
                return "native-adapter";
            }

            public void load(NativeCallback callback, Context c, AdItem adData, ParamStore info) throws AdException {
                events.add("sent " + ids(callback) + " " + adData.get("advertiser"));
                // The second run has empty params, so the adapter throws. The loader must log the
                // message under NativeLoader and report onAdError instead of letting it escape
                // run().
                if (info.get(101, null) == null) {
                    throw new AdException("no native ad");
                }
                // A native load reaches the listener twice, first as onAdLoaded and then as
                // onNativeLoaded carrying the request params.
                callback.onNativeLoaded(ad, loader, info);
            }

            // Makes the error event show the adapter's name.
            public String toString() {
                return "native-adapter";
            }
        };
        loader.run();
        // An empty ParamStore leaves the callback's requestId null, as the second "sent" event
        // shows.
        loader.requestInfo = new ParamStore();
        loader.run();
        assertEquals("[sent req-7/native-adapter union, loaded, native true req-7, "
                + "sent null/native-adapter union, error native-adapter false]", events.toString());
        assertSame(loader.adData, loader.getAdData());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeLoader")) {
            logged |= "no native ad".equals(item.msg);
        }
        assertTrue(logged);
    }

    @Test
    public void loadersWithoutAnAdapterReportAdapterNotFound() {
        // With no adapter set, each load() reports onAdError with a null adapter and
        // ADAPTER_NOT_FOUND instead of throwing.
        BannerLoader banner = new BannerLoader(context);
        banner.listener = new Recorder();
        banner.load();
        FullScreenLoader fullScreen = new FullScreenLoader(context);
        fullScreen.listener = new Recorder();
        fullScreen.load();
        NativeLoader nativeLoader = new NativeLoader(context);
        nativeLoader.listener = new Recorder();
        nativeLoader.load();
        assertEquals("[error null true, error null true, error null true]", events.toString());
    }
}
