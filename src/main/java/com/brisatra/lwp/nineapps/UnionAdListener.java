/*
 * Listener for an interstitial from the imported union ads library; closing the ad calls
 * settings.closeActivity(), while the clicked, error, loaded and showed callbacks only log a
 * message.
 */
package com.brisatra.lwp.nineapps;

import android.util.Log;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdListener;
import com.ucweb.union.ads.UnionAd;

class UnionAdListener implements AdListener {
	final WallpaperSettings settings;
	UnionAdListener(WallpaperSettings settings) {
		this.settings = settings;
	}
	@Override
	public void onAdClicked(UnionAd ad) {
		Log.e("Union Ads ::", "Union Interstial Ad Click...");
	}
	@Override
	public void onAdClosed(UnionAd ad) {
		Log.e("Union Ads ::", "Union Interstial Ad Closed...");
		settings.closeActivity();
	}
	@Override
	public void onAdError(UnionAd ad, AdError error) {
		Log.e("Union Ads ::", "Union Interstial Ad Error...");
	}
	@Override
	public void onAdLoaded(UnionAd ad) {
		Log.e("Union Ads ::", "Union Interstial Ad Loaded...");
	}
	@Override
	public void onAdShowed(UnionAd ad) {
		Log.e("Union Ads ::", "Union Interstial Ad Showed...");
	}
	
}
