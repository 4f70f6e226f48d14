/*
 * Click handler for the rating button: plays the shared click animation, then asks MainScreen to
 * open the store page.
 */
package com.brisatra.lwp.nineapps;

import android.view.View;

class RatingButtonListener implements View.OnClickListener
{
	final MainScreen screen;
	
	RatingButtonListener(MainScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onClick(View v) 
	{
		screen.ratingButton.startAnimation(screen.clickAnimation);
		screen.rateApp();
	}
}
