/*
 * Walks the app's screen chain: the launcher intent builds the first activity, and whatever that
 * activity starts becomes the next intent. The loop ends only when a screen starts nothing.
 */
package com.brisatra.lwp.nineapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (not a test: `mvn -B test -Dtest=StartApp`): Robolectric creates the manifest's
 * application and launcher activity, the main looper runs its timers, and each screen that opens
 * is started in turn; each screen's name is printed and its picture written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Comes from the manifest's launcher activity; null means no launcher, and the loop is
        // skipped.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        while (intent != null) {
            // Class.forName resolves the started component. asSubclass throws ClassCastException
            // if it is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent lets the screen see the extras it was started with.
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            // The decor view was sized by setup(); createBitmap throws if either side is zero.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File(dir, type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + type.getSimpleName() + " -> " + file);
            // Twenty seconds cover the splash's three-second delay and later timers, so the next
            // activity has been started before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }
}
