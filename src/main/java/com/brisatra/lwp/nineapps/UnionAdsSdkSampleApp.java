/*
 * Application subclass whose onCreate starts the Union Ads SDK for this context.
 */
package com.brisatra.lwp.nineapps;

import android.app.Application;

import com.ucweb.union.ads.UnionAdsSdk;

public class UnionAdsSdkSampleApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UnionAdsSdk.start(this);        
    }
}
