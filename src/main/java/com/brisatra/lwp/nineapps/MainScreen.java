/*
 * Home activity offering three actions: set the live wallpaper, open settings and rate the app.
 * onCreate loads a banner and an interstitial ad and gives each button a listener that plays
 * clickAnimation and then calls one of the protected methods here. Settings open either directly
 * or only after the interstitial is closed, through InterstitialClosedListener.
 */
package com.brisatra.lwp.nineapps;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainScreen extends Activity
{
	
	

	/**
	 * The button listeners read clickAnimation and the button fields directly, so onCreate must
	 * set them before any click.
	 */
	Animation clickAnimation;
	AdView adView;
	private InterstitialAd interstitialAd;
	AdRequest bannerAdRequest;
	AdRequest interstitialAdRequest;	

	Button setWallpaperButton,settingButton,ratingButton;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or the request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		// An exception at any step skips the rest, so later buttons may get no click listener.
		try
		{
			setContentView(R.layout.main_screen);
			clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.viewpush);  
			setWallpaperButton = findViewById(R.id.setwallpaper);
			settingButton = findViewById(R.id.setSetting);
			ratingButton = findViewById(R.id.rating);
			
			adView = this.findViewById(R.id.main_adView);
			bannerAdRequest= new AdRequest.Builder().build();
			
			adView.loadAd(bannerAdRequest);

			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial_ad_unit));
			
			interstitialAdRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(interstitialAdRequest);
			interstitialAd.setAdListener(new InterstitialClosedListener(this));

			setWallpaperButton.setOnClickListener(new WallpaperButtonListener(this));
			
			settingButton.setOnClickListener(new SettingButtonListener(this));
			
			ratingButton.setOnClickListener(new RatingButtonListener(this));

		} 
		catch(Exception e)
		{
		}
		
	}

	protected void showInterstitialOrSettings() 
	{
		// When the ad is loaded it is shown and settings open on close; otherwise settings open at
		// once.
		if (interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
		else
		{
			startActivity(new Intent(this,WallpaperSettings.class));
		}
	}
	
	protected void rateApp() 
	{
		
		// Asks the store app for this package's details page; if no activity can handle that, the
		// catch opens the same page through a web address.
		Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try 
		{
			startActivity(goToMarket);
		} 
		catch (ActivityNotFoundException e) 
		{
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName() )));
	    }
	
	}
	
	protected void setLiveWallpaper()
	{
		try 
		{
			// Names MyWallpaperService in this package. Three attempts follow in order: a preview
			// of this wallpaper, then the general live-wallpaper chooser for a result, then the
			// chooser through startActivity; if every one throws ActivityNotFoundException, only a
			// log line is written.
			ComponentName componentName = new ComponentName(getPackageName(),getPackageName()+".MyWallpaperService");
			Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,componentName);

			startActivityForResult(intent, 0);
		}
		catch (ActivityNotFoundException e)
		 {
			try 
			{
				startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), 0);
			}
			catch (ActivityNotFoundException e1)
			{
				try 
				{
					Intent intent = new Intent();
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(intent);
				} 
				catch (ActivityNotFoundException e2) 
				{
					Log.e("everything failed..............", "everything failed");
				}
			}
			
		}
	}
	
	
}
