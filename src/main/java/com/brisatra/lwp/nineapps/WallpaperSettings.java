/*
 * Settings screen for the wallpaper, built from the photo_frame_setting preferences inside the
 * preference_main layout. onCreate styles the list, records the display size, registers itself for
 * preference changes, loads Union Ads SDK banner and interstitial ads, and attaches
 * ImagePickClickListener to the choose-photo entry. createCroppedFile and getCroppedUri prepare an
 * empty file on external storage, kept in the static croppedFile; when request code 1 returns
 * RESULT_OK, that file goes to ImageLoadTask through sourceFile.
 */
package com.brisatra.lwp.nineapps;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.ucweb.union.ads.AdRequest;
import com.ucweb.union.ads.BannerAdView;
import com.ucweb.union.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

public class WallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener,Preference.OnPreferenceClickListener 
{
	private InterstitialAd interstitialAd;

	private BannerAdView bannerAdView;

	String croppedPath;
	String wallpaperDir;
	/**
	 * Static, so one path is shared by every instance; each createCroppedFile call replaces it,
	 * and request code 1 reads whichever file was set last.
	 */
	public static File croppedFile = null;
	public static String croppedFileName;
	ImageLoadTask saveTask;
	/**
	 * Preference keys; choosePhotoKey must exist in the preference XML, since onCreate calls a
	 * method on the preference it finds.
	 */
	public static String choosePhotoKey = "wallpaper_choose_photo";
	public static String backgroundKey ="wallpaper_background";
	public static String bubbleImageKey ="wallpaper_bubble_image";
	public static String bubbleNumberKey ="wallpaper_bubble_number";
	public static String fallingSpeedKey ="wallpaper_bubble_falling_speed";
	public static String movingDirectionKey ="wallpaper_bubble_moving_direction";
	public static String selectedPhotoKey ="selcted_photo";

	Bitmap bitmap;
	File sourceFile;	
	Preference choosePhotoPref;
	Intent intent;
	int screenWidth;
	int screenHeight;

	String selectedPhotoPath = null;
	protected int maxWidth = 400;
	protected int maxHeight = 400;
	protected int aspectX = 4;
	protected int aspectY = 4;
	protected boolean returnData =  false;
	protected boolean scale = true;
	protected boolean faceDetection = true;
	protected boolean circleCrop = false;
	File photoFile = null;

	/**
	 * Each call creates a fresh empty file.
	 */
	final Uri getCroppedUri(){	return Uri.fromFile(createCroppedFile()); }


	private void loadCroppedPhoto(File pictureFile) {
		try 
		{

			// sourceFile is set before the task starts, and the task receives this activity.
			sourceFile = pictureFile;
			saveTask = new ImageLoadTask(this);
			saveTask.execute();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns null unless external storage is mounted. Otherwise builds croppedPhoto<millis>.jpg
	 * in the AirBalloon folder, creating the folder if needed, and opens and closes an output
	 * stream so an empty file exists; a stream error is printed and the path is still returned.
	 */
	private	File createCroppedFile() 
	{	
		File file = null;
		if(isSdCardMounted())
		{
			try 
			{
				croppedFileName = "croppedPhoto"+String.valueOf(System.currentTimeMillis())+".jpg";
				wallpaperDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AirBalloon";
				File directory = new File(wallpaperDir);
				if(!directory.exists())
					directory.mkdirs();

				croppedFile = new File(wallpaperDir,croppedFileName);

				croppedPath = croppedFile.toString();

				try 
				{
					FileOutputStream mFileOutStream = new FileOutputStream(croppedFile);
					mFileOutStream.flush();
					mFileOutStream.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
			catch (Exception e) 
			{}

			// If an exception came before croppedFile was assigned, this returns the file from an
			// earlier call, or null.
			file = croppedFile;
		}
		return file;
	}

	/**
	 * Only request code 1 with RESULT_OK acts; cancelled results and other codes are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) 		{

		case 1:

			if (resultCode == RESULT_OK) 
			{
				try
				{

					loadCroppedPhoto(croppedFile);
				}
				catch (Exception e) 
				{
					try 
					{
						e.printStackTrace();
					} 
					catch (Exception e1) 
					{						
						e1.printStackTrace();
					}
				}
			}
			break;
			

		default:
			break;
		}
	}


	private boolean isSdCardMounted() 
	{
		String status = Environment.getExternalStorageState();

		// Only MEDIA_MOUNTED counts; read-only storage returns false.
		if (status.equals(Environment.MEDIA_MOUNTED)) 
		{
			return true;
		}
		else
			return false;
	}
	/**
	 * Reads the banner view from the content layout, so this must run after setContentView. Both
	 * ad ids come from string resources; UnionAdListener receives this activity.
	 */
	private void loadAds() {
		String bannerPubId = getApplicationContext().getString(R.string.union_Banner);

		bannerAdView = this.findViewById(R.id.adView);
		AdRequest bannerAdRequest = AdRequest.newBuilder().pub(bannerPubId).build();
		bannerAdView.loadAd(bannerAdRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new UnionAdListener(this));

		String interstitialPubId = getApplicationContext().getString(R.string.union_Interstitial);
		AdRequest interstitialAdRequest = AdRequest.newBuilder().pub(interstitialPubId).build();
		interstitialAd.loadAd(interstitialAdRequest);
	}

	final void closeActivity()
	{
		finish();
	}

	/**
	 * Writes one string to the default preferences with commit, which blocks until written;
	 * listeners registered on those preferences, including this activity, are notified.
	 */
	public void savePreference(String key, String value,Context context)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,String key) 
	{
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		// The theme and this feature must precede setContentView; here they also precede
		// super.onCreate.
		setTheme(R.style.PreferenceTheme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.photo_frame_setting);
		setContentView(R.layout.preference_main);
		getListView().setSelector(R.drawable.setting_list_row_selector);	
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// Pixel size of the default display at creation; a later rotation does not update it.
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);

		try 
		{
			loadAds();
		} catch (Exception e) {
			e.printStackTrace();
		}

		choosePhotoPref = findPreference(choosePhotoKey);
		choosePhotoPref.setOnPreferenceClickListener(new ImagePickClickListener(this));


	}

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{


		// Returning false reports the click as not handled.
		return false;
	}	

}
