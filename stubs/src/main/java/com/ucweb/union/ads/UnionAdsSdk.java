// Stand-in for the Union ads SDK's entry point: there is no ad server here, so starting only logs.
package com.ucweb.union.ads;

import android.content.Context;
import android.util.Log;

public final class UnionAdsSdk {
    private UnionAdsSdk() {
    }

    public static void start(Context context) {
        Log.i("UnionAdsSdk", "started for " + context.getPackageName());
    }
}
