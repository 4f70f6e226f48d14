/*
 * Decodes the file at settings.sourceFile into settings.bitmap on a background thread, then stores
 * settings.croppedPath, trimmed, under the selectedPhotoKey preference; the pre- and post-execute
 * steps only log. The bitmap field of the shared settings object is therefore written from the
 * worker thread.
 */
package com.brisatra.lwp.nineapps;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.FileInputStream;

public class ImageLoadTask extends AsyncTask {
		final WallpaperSettings settings;
	    @Override
		protected void onPreExecute() {
			Log.e("Task Execute ::", "Image task execute...");
		}
		
		@Override
		public Object doInBackground(Object... params) {
			return loadSelectedImage();
		}
		
		@Override
		protected void onPostExecute(Object result) {	
			//Image task executed
			displayResult((String)result);
		}
		
		public ImageLoadTask(WallpaperSettings settings) {
			this.settings = settings;
		}
		
		protected void displayResult(String result) {
			Log.e("Task Execute ::", "Image task in post execute...");
		}
		
		public String loadSelectedImage(String... params) {
			String result = null;
			try {
				Log.e("Task Execute ::", "Image task in background...");
				// With no source file, nothing is decoded or saved.
				if (settings.sourceFile != null) {
					
					FileInputStream stream = new FileInputStream(settings.sourceFile);
					settings.bitmap = BitmapFactory.decodeStream(stream);
					stream.close();

					// If decodeStream returns null, this line throws, the catch prints it, and the
					// path preference is not saved.
					Log.e("WallpaperSettings", "large image processing "+settings.bitmap.getHeight()+"x"+settings.bitmap.getWidth()+"den="+settings.bitmap.getDensity()+"type=");
						
					String photoPath = settings.croppedPath;
					settings.savePreference(WallpaperSettings.selectedPhotoKey, photoPath.trim(), settings);
					Log.e("Selected Image Path ::", photoPath.toString());
				} 
				else {
					Log.e("WallpaperSettings", "Temp file null...");
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
	}
