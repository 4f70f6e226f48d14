/*
 * Robolectric tests for MainScreen's three buttons. Each test clicks a button by id, checks that
 * the shared click animation was set on it, and reads the intent the activity started from its
 * shadow. setup() takes the activity to resumed, and idling the looper runs any work it posted at
 * start.
 */
package com.brisatra.lwp.nineapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainScreen screen;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setWallpaperAsksForThisAppsService() {
        screen.findViewById(R.id.setwallpaper).performClick();
        // assertSame: one Animation instance is reused for every button.
        assertSame(screen.clickAnimation, screen.setWallpaperButton.getAnimation());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName service = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(screen, MyWallpaperService.class), service);
        // resolveService succeeds only if the manifest declares MyWallpaperService, which the live
        // wallpaper picker needs.
        assertNotNull(screen.getPackageManager().resolveService(new Intent().setComponent(service), 0));
    }

    @Test
    public void settingsOpenDirectlyWhenNoInterstitialIsLoaded() {
        // No interstitial is loaded under Robolectric, so the settings screen opens straight away.
        screen.findViewById(R.id.setSetting).performClick();
        assertSame(screen.clickAnimation, screen.settingButton.getAnimation());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperSettings.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void rateOpensTheMarketAndFallsBackToTheWeb() {
        screen.findViewById(R.id.rating).performClick();
        assertSame(screen.clickAnimation, screen.ratingButton.getAnimation());
        // Activity checking is off at this point, so the market intent counts as started even
        // though nothing handles it.
        assertEquals("market://details?id=com.brisatra.lwp.nineapps",
                shadowOf(screen).getNextStartedActivity().getDataString());

        // With checking on, startActivity throws ActivityNotFoundException for the market URI,
        // which sends the screen to its http fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        // A fake browser registered for http VIEW intents lets the fallback intent resolve.
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, web);
        screen.findViewById(R.id.rating).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.brisatra.lwp.nineapps",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
