/*
 * Handles a click on the image preference by building an image pick intent on the external media
 * store, with crop extras taken from the settings object: aspect ratio, output size equal to the
 * screen size, scale, return-data, output URI and JPEG format. The intent is kept in
 * settings.intent and started for a result with request code 1; if no activity can handle it, a
 * toast is shown.
 */
package com.brisatra.lwp.nineapps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.Preference;
import android.provider.MediaStore;
import android.widget.Toast;

class ImagePickClickListener implements Preference.OnPreferenceClickListener {
	final WallpaperSettings settings;
	ImagePickClickListener(WallpaperSettings settings) {
		this.settings = settings;
	}
	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Launch Pick Image Activity
		try {
			try {
				settings.intent = new Intent(
						"android.intent.action.PICK",
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				settings.intent.setType("image/*");
				settings.intent.putExtra("crop", "true");
				settings.intent.putExtra("aspectX", settings.aspectX);
				settings.intent.putExtra("aspectY", settings.aspectY);
				settings.intent.putExtra("outputX", settings.screenWidth);
				settings.intent.putExtra("outputY", settings.screenHeight);
				settings.intent.putExtra("scale", settings.scale);
				settings.intent.putExtra("return-data",
						settings.returnData);
				settings.intent.putExtra(MediaStore.EXTRA_OUTPUT,
						settings.getCroppedUri());
				settings.intent.putExtra("outputFormat",
						Bitmap.CompressFormat.JPEG.toString());
				// The extra is the negation of faceDetection, so a true value there turns face
				// detection off.
				settings.intent.putExtra("noFaceDetection",
						!settings.faceDetection);
				if (settings.circleCrop) {
					settings.intent.putExtra("circleCrop", true);
				}
				settings.startActivityForResult(settings.intent, 1);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(settings, "photo not found",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning false reports the click as not handled.
		return false;
	}
}
