/*
 * Runnable posted after a failed ad load; if the splash screen is still waiting for an ad, it
 * opens the main screen.
 */
package com.brisatra.lwp.nineapps;

class  AdRetryTask implements Runnable{
final SplashAdListener listener;  
AdRetryTask(SplashAdListener listener) {
	 
	 this.listener = listener;
               }

				        	  
	  @Override
	  public void run() 
				        		  
	  {
	       if(listener.screen.waitingForAd){
		   //lets go to main screen
		   listener.screen.openMainScreen();	
	       }
		   
	  }
}
