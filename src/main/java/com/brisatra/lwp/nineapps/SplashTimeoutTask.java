package com.brisatra.lwp.nineapps;

class SplashTimeoutTask implements Runnable {
      final Splash_Screen screen;
      SplashTimeoutTask(Splash_Screen screen) {
      		this.screen = screen;
      }
				        	  
	  @Override
	  public void run() 
				        		  
	  {
	       // Opens the main screen only while waitingForAd is still true, so never after the ad was
	       // shown.
	       if(screen.waitingForAd){
		   screen.openMainScreen();
	       }
		   
	  }
}
