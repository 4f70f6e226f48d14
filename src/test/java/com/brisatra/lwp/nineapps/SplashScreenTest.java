/*
 * Robolectric tests for the application object and the splash timing. The main looper's clock
 * decides when the splash moves on. These tests check that it opens MainScreen once after three
 * seconds with no ad shown, and that nothing opens after back or destroy.
 */
package com.brisatra.lwp.nineapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void applicationStartsTheAdsSdk() {
        // The manifest's application class is created before the test runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof UnionAdsSdkSampleApp);
        boolean started = false;
        // The SDK's start is detected by a log line under the UnionAdsSdk tag that names the
        // package.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnionAdsSdk")) {
            started |= item.msg.contains("com.brisatra.lwp.nineapps");
        }
        assertTrue(started);
    }

    @Test
    public void failedAdOpensMainScreenAfterThreeSecondsAndTimeoutOpensNothingMore() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // At 2.9 s nothing has started yet; another 200 ms crosses the three-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A further 15 s must not start a second activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backDuringTheSplashOpensNothingLater() {
        ActivityController<Splash_Screen> controller = Robolectric.buildActivity(Splash_Screen.class).setup();
        // Back is pressed, then the activity is destroyed. Its pending delay must open nothing
        // afterwards.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
