/*
 * Ad listener for the main screen's interstitial: closing the ad opens WallpaperSettings from that
 * screen, while load success and failure do nothing.
 */
package com.brisatra.lwp.nineapps;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class InterstitialClosedListener extends AdListener 
{
	final MainScreen screen;
	
	InterstitialClosedListener(MainScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onAdClosed() 
	{
		Intent intent = new Intent(screen,WallpaperSettings.class);
		screen.startActivity(intent);		
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
	}
	
	@Override
	public void onAdLoaded() {
	}
}
