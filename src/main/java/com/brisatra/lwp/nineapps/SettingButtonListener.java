/*
 * Click handler for the settings button: plays the shared click animation, then lets MainScreen
 * show the interstitial or open settings.
 */
package com.brisatra.lwp.nineapps;

import android.view.View;

class SettingButtonListener implements View.OnClickListener
{
	final MainScreen screen;
	
	SettingButtonListener(MainScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onClick(View v) 
	{
		screen.settingButton.startAnimation(screen.clickAnimation);
		screen.showInterstitialOrSettings(); 
	}
}
