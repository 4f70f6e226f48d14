/*
 * Click handler for the set-wallpaper button: plays the shared click animation, then asks
 * MainScreen to open the live wallpaper picker.
 */
package com.brisatra.lwp.nineapps;

import android.view.View;

class WallpaperButtonListener implements View.OnClickListener
{
	final MainScreen screen;
	
	WallpaperButtonListener(MainScreen screen)
	{
		this.screen = screen;
	}
	
	
	public void onClick(View v) 
	{	
		screen.setWallpaperButton.startAnimation(screen.clickAnimation);
		screen.setLiveWallpaper();	
	}
}
