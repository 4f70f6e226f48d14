// Stand-in for the Union ads SDK's log helper (a top-level class of this name): business marks
// and debug lines go to the Android log.
package com.ucweb.union.ads;

import android.util.Log;

public final class AdRequest$1 {
    private AdRequest$1() {
    }

    public static void pegBusiness(String event, String requestId, String adapterId) {
        Log.i("UnionBusiness", event + " request=" + requestId + " adapter=" + adapterId);
    }

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
