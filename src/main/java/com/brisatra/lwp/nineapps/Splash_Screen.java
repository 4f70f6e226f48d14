/*
 * Splash activity shown full screen while an interstitial ad loads. onCreate schedules
 * SplashTimeoutTask for 15 seconds later and hands SplashAdListener this activity, and both share
 * waitingForAd. openMainScreen starts MainScreen and finishes this activity, so back does not
 * return to the splash.
 */
package com.brisatra.lwp.nineapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash_Screen extends Activity
{
	InterstitialAd interstitialAd;
	
	/**
	 * Set true once the ad request is sent; openMainScreen and onDestroy set it back to false.
	 */
	boolean waitingForAd = false;
	
	public Splash_Screen() 
	{
	}

	final void openMainScreen()
	{
		waitingForAd = false;
		startActivity(new Intent(Splash_Screen.this,MainScreen.class));
		finish();

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		// Hides the status bar while the splash layout is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
		
		
		// The Handler binds to the main thread's looper, so the task runs there after 15000 ms
		// even if the ad loads first.
		new Handler().postDelayed(new SplashTimeoutTask(this),15000L); 
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial_ad_unit));
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialAdRequest);
		waitingForAd = true;
			interstitialAd.setAdListener(new SplashAdListener(this));
					
	}

	/**
	 * Clears waitingForAd, so the pending timeout and retry tasks and a late ad open nothing after the
	 * user left the splash.
	 */
	@Override
	protected void onDestroy()
	{
		waitingForAd = false;
		super.onDestroy();
	}
	
}
