package com.brisatra.lwp.nineapps;

import android.util.Log;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdListener;
import com.ucweb.union.ads.UnionAd;

/**
 * Logs interstitial events. Only closing the ad acts, and it closes the settings activity.
 */
class UnionAdListener implements AdListener {
	final WallpaperSettings settings;
	UnionAdListener(WallpaperSettings settings) {
		this.settings = settings;
	}
	@Override
	public void onAdClicked(UnionAd arg0) {
		Log.e("Union Ads ::", "Union Interstial Ad Click...");
	}
	@Override
	public void onAdClosed(UnionAd arg0) {
		Log.e("Union Ads ::", "Union Interstial Ad Closed...");
		settings.closeActivity();
	}
	@Override
	public void onAdError(UnionAd arg0, AdError arg1) {
		Log.e("Union Ads ::", "Union Interstial Ad Error...");
	}
	@Override
	public void onAdLoaded(UnionAd arg0) {
		Log.e("Union Ads ::", "Union Interstial Ad Loaded...");
	}
	@Override
	public void onAdShowed(UnionAd arg0) {
		Log.e("Union Ads ::", "Union Interstial Ad Showed...");
	}
	
}
