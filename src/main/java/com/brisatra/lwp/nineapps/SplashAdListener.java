/*
 * Ad listener for the splash interstitial. A loaded ad is shown only while the screen still waits
 * for one. A failed load posts AdRetryTask after 3 s, which opens the main screen if the screen is
 * still waiting. Closing the ad opens the main screen.
 */
package com.brisatra.lwp.nineapps;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends	AdListener
{

			final Splash_Screen screen;
			SplashAdListener(Splash_Screen screen) {
				
				this.screen = screen;
				}
			
			
			
		   @Override
		   public void onAdLoaded() {
		   	// Clears waitingForAd before showing, so the timeout and retry tasks do not also open the
		   	// main screen.
		   	if (screen.interstitialAd.isLoaded() && this.screen.waitingForAd) {
			   this.screen.waitingForAd = false;
			   screen.interstitialAd.show();
		      }

		   }
		   
		   @Override
		   public void onAdFailedToLoad(int errorCode) {
			    
			   // The no-argument Handler runs the task on the looper of the thread that delivers
			   // this callback.
			   new Handler().postDelayed(new AdRetryTask(this), 3000);  
			   

		   }
		   
		   @Override
		   public void onAdOpened() {
		   	super.onAdOpened();
		   }
		   @Override
		   public void onAdLeftApplication() {
		       super.onAdLeftApplication();  
		   }
		   
		   
		   @Override
		   public void onAdClosed() {
			screen.openMainScreen();
		   }

		}
