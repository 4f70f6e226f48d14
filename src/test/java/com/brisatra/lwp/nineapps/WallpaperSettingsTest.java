/*
 * Robolectric tests for WallpaperSettings. click() imitates tapping a row by passing the
 * preference's index to PreferenceScreen.onItemClick. The list preferences then show an
 * AlertDialog whose ListView rows hold an R.id.check text and an R.id.image. A row click there
 * saves the row's value into the default preferences. The photo tests go through a pick-and-crop
 * intent and a background save.
 */
package com.brisatra.lwp.nineapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
    private WallpaperSettings settings;
    private SharedPreferences prefs;

    @Before
    public void openSettings() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(String key) {
        Preference preference = settings.findPreference(key);
        // Only the screen's top-level entries are searched. A preference nested deeper gets no
        // click, and openList then reads a stale or null dialog.
        for (int i = 0; i < settings.getPreferenceScreen().getPreferenceCount(); i++) {
            if (settings.getPreferenceScreen().getPreference(i) == preference) {
                // The position is passed as both position and id; the parent and view are null.
                settings.getPreferenceScreen().onItemClick(null, null, i, i);
            }
        }
        // Idling lets the dialog and any posted work appear before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView openList(String key) {
        click(key);
        return ShadowAlertDialog.getLatestAlertDialog().getListView();
    }

    private static CheckedTextView row(ListView list, int position) {
        // Each call builds a fresh row (null convertView), so the check state shows the adapter's
        // current view of the saved value.
        return (CheckedTextView) list.getAdapter().getView(position, null, list).findViewById(R.id.check);
    }

    @Test
    public void preferencesComeFromThePhotoFrameSettings() {
        assertTrue(settings.findPreference(WallpaperSettings.backgroundKey) instanceof Prefbg);
        assertTrue(settings.findPreference(WallpaperSettings.bubbleImageKey) instanceof PrefBubbleObject);
        assertTrue(settings.findPreference(WallpaperSettings.bubbleNumberKey) instanceof PrefCounting);
        assertTrue(settings.findPreference(WallpaperSettings.fallingSpeedKey) instanceof PrefSpeed);
        assertTrue(settings.findPreference(WallpaperSettings.movingDirectionKey) instanceof PrefBubbleDirection);
        assertTrue(settings.findPreference(WallpaperSettings.choosePhotoKey) != null);
    }

    @Test
    public void closingTheUnionInterstitialClosesTheScreen() {
        // A null ad is enough; onAdClosed finishes the settings screen.
        new UnionAdListener(settings).onAdClosed(null);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void imageListChecksTheSavedRowAndSavesThePickedOne() {
        prefs.edit().putString(WallpaperSettings.movingDirectionKey, "0").commit();
        ListView list = openList(WallpaperSettings.movingDirectionKey);
        assertEquals(2, list.getAdapter().getCount());
        // With "0" saved, row 0 is checked; clicking row 1 saves "1", so a row's position matches
        // its stored value here.
        assertTrue(row(list, 0).isChecked());
        assertFalse(row(list, 1).isChecked());
        ImageView image = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.image);
        assertEquals(R.drawable.upward, shadowOf(image.getDrawable()).getCreatedFromResId());

        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", prefs.getString(WallpaperSettings.movingDirectionKey, null));
    }

    @Test
    public void everyImageListHasAnImageForEachRow() {
        String[] keys = {WallpaperSettings.backgroundKey, WallpaperSettings.bubbleImageKey, WallpaperSettings.fallingSpeedKey};
        for (String key : keys) {
            ListView list = openList(key);
            ListAdapter adapter = list.getAdapter();
            // The dialog has one row per entry of the ListPreference.
            assertEquals(((ListPreference) settings.findPreference(key)).getEntries().length, adapter.getCount());
            for (int i = 0; i < adapter.getCount(); i++) {
                assertTrue(((ImageView) adapter.getView(i, null, list).findViewById(R.id.image)).getDrawable() != null);
            }
            // Dismissing keeps the next openList from reading this dialog again.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
    }

    @Test
    public void countingListShowsTextRowsAndSavesThePickedCount() {
        prefs.edit().putString(WallpaperSettings.bubbleNumberKey, "5").commit();
        ListView list = openList(WallpaperSettings.bubbleNumberKey);
        // With "5" saved, row 2 shows "5" and is the checked one; clicking row 4 saves "20".
        assertEquals("5", row(list, 2).getText().toString());
        assertTrue(row(list, 2).isChecked());
        assertFalse(row(list, 1).isChecked());

        list.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20", prefs.getString(WallpaperSettings.bubbleNumberKey, null));
    }

    @Test
    public void choosePhotoCropsIntoANewFileAndSavesItsPath() throws Exception {
        // Mounted external storage lets the click create the file the cropper writes to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(WallpaperSettings.choosePhotoKey);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("true", pick.getStringExtra("crop"));
        // croppedFile is static and is set by the click; it already exists before any picture
        // comes back.
        String path = WallpaperSettings.croppedFile.getPath();
        assertTrue(path.contains("/AirBalloon/croppedPhoto"));
        // EXTRA_OUTPUT points at the same path, so the picker writes the crop straight into
        // croppedFile.
        assertEquals(path, pick.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        assertTrue(WallpaperSettings.croppedFile.exists());

        // A 20x10 PNG stands in for the cropper's output.
        try (FileOutputStream out = new FileOutputStream(WallpaperSettings.croppedFile)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK for the pick request to onActivityResult.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, null);
        // get() waits for the background save; the idle that follows runs its main-thread part,
        // which stores the path.
        settings.saveTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(path, prefs.getString(WallpaperSettings.selectedPhotoKey, null));
        assertEquals(20, settings.bitmap.getWidth());
    }

    @Test
    public void choosePhotoWithNoPickerSaysPhotoNotFound() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With no activity to handle ACTION_PICK, the start fails and the screen shows a toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(WallpaperSettings.choosePhotoKey);
        assertEquals("photo not found", ShadowToast.getTextOfLatestToast());
    }
}
