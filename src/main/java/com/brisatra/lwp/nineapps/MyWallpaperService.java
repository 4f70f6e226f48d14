/*
 * Live wallpaper service that builds a new LiveWallpaperEngine on each onCreateEngine call and
 * keeps the latest; sourceBitmap is a shared static image that RisingBubble uses when given none.
 */
package com.brisatra.lwp.nineapps;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

public class MyWallpaperService extends WallpaperService 
{
	public static Bitmap sourceBitmap = null;		
	public void onCreate()
	{
		super.onCreate();
	}


	private LiveWallpaperEngine engine;
	@Override
	public Engine onCreateEngine() 
	{
		System.out.println("Service: onCreateEngine");
		engine=new LiveWallpaperEngine(this);
		return(engine);
	}

	public void onDestroy()
	{
		engine=null;
		super.onDestroy();
	}

}
