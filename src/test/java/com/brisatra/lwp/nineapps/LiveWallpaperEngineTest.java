/*
 * Robolectric tests that drive LiveWallpaperEngine through a fake SurfaceHolder backed by a
 * bitmap, so tests can read drawn pixels and count frames. The main looper stays paused until a
 * test advances its clock, and each advance runs the frames the engine has posted. Preferences are
 * committed before start() so the engine reads them when it is created. Later commits exercise its
 * change listener. The bubble lists are private, so bubbles() reads them by reflection. The needed
 * order is: write prefs, call start() (onCreate, then onSurfaceCreated), then advance the looper.
 */
package com.brisatra.lwp.nineapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Canvas drawing really change the bitmap, which the getPixel and alpha
 * assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperEngineTest {
    /** The host's surface: a 480x800 bitmap that counts the frames drawn on it. */
    static final class BitmapHolder implements SurfaceHolder {
        /**
         * The size must match getSurfaceFrame; the engine derives bgWidth 960 (twice 480) and
         * bgHeight 800 from it.
         */
        final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        /**
         * Counts lockCanvas calls, so it equals the number of frames the engine began to draw.
         */
        int frames;

        public Canvas lockCanvas() {
            frames++;
            return new Canvas(bitmap);
        }

        /**
         * The dirty rectangle is ignored; every lock counts as a frame and draws on the whole
         * bitmap.
         */
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        /**
         * Posts nothing, so the bitmap keeps the last frame for the pixel checks.
         */
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        public void addCallback(Callback callback) {
        }

        public void removeCallback(Callback callback) {
        }

        public boolean isCreating() {
            return false;
        }

        public void setType(int type) {
        }

        public void setFixedSize(int width, int height) {
        }

        public void setSizeFromLayout() {
        }

        public void setFormat(int format) {
        }

        public void setKeepScreenOn(boolean screenOn) {
        }

        public Rect getSurfaceFrame() {
            return new Rect(0, 0, 480, 800);
        }

        public Surface getSurface() {
            return null;
        }
    }

    /**
     * A single holder is shared by the overridden getSurfaceHolder and the lifecycle calls, so
     * every drawing path lands on the same bitmap and counter.
     */
    private final BitmapHolder holder = new BitmapHolder();
    private SharedPreferences prefs;
    private LiveWallpaperEngine engine;

    @Before
    public void setUp() {
        // These are the preferences the engine reacts to; the tests commit into them before and
        // after start().
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private void start() {
        MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
        // Overriding getSurfaceHolder routes the engine's own holder lookups to the fake instead
        // of the service's.
        engine = new LiveWallpaperEngine(service) {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return holder;
            }
        };
        // onCreate runs before onSurfaceCreated, as in the platform lifecycle; frames stop after
        // onSurfaceDestroyed (see the last test).
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
    }

    /**
     * Each pass advances the paused main looper by delayMs and runs whatever the engine posted for
     * that window. With delayMs equal to the speed preference, each pass gives one more frame.
     */
    private void runFrames(int count, int delayMs) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delayMs));
        }
    }

    @SuppressWarnings("unchecked")
    private List<Object> bubbles(String name) throws Exception {
        // getDeclaredField looks only at LiveWallpaperEngine itself, not at the anonymous
        // subclass. Renaming the engine field makes this throw NoSuchFieldException.
        Field field = LiveWallpaperEngine.class.getDeclaredField(name);
        field.setAccessible(true);
        // Returns the engine's live list, so later size checks see items the engine adds or
        // clears.
        return (List<Object>) field.get(engine);
    }

    private void tap(float x, float y) {
        // The down time and event time are both now; only ACTION_DOWN is sent, with no move or up
        // event.
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void serviceMakesTheEngine() {
        assertTrue(Robolectric.setupService(MyWallpaperService.class).onCreateEngine() instanceof LiveWallpaperEngine);
    }

    @Test
    public void framesScrollTheBackgroundAndAddFallingBubblesUpToTheCount() throws Exception {
        // Values are stored as strings. Direction "0" gives falling bubbles and "1" rising ones,
        // as the assertions below show.
        prefs.edit().putString(WallpaperSettings.movingDirectionKey, "0")
                .putString(WallpaperSettings.bubbleNumberKey, "3")
                .putString(WallpaperSettings.fallingSpeedKey, "50").commit();
        start();
        assertEquals(960, engine.bgWidth);
        assertEquals(800, engine.bgHeight);
        // At a speed of 50, 2500 ms of looper time gives 52 frames and scrollX 51, so the frame
        // count runs one ahead of the scroll steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50 * 50));
        assertEquals(52, holder.frames);
        assertEquals(Color.rgb(66, 165, 245), holder.bitmap.getPixel(0, 799));
        assertEquals(51, engine.scrollX);

        List<Object> items = bubbles("fallingBubbles");
        // With a bubble number of 3, the falling list holds six entries.
        assertEquals(6, items.size());
        assertTrue(bubbles("risingBubbles").isEmpty());
        FallingBubble first = (FallingBubble) items.get(0);
        FallingBubble fourth = (FallingBubble) items.get(3);
        float firstY = first.getY();
        float fourthY = fourth.getY();
        // One 50 ms step moves the first bubble down, while the fourth keeps its exact y.
        runFrames(1, 50);
        assertTrue(first.getY() > firstY);
        assertEquals(fourthY, fourth.getY(), 0f);
    }

    @Test
    public void risingBubblesMoveUpAndATapPushesOneAway() throws Exception {
        prefs.edit().putString(WallpaperSettings.movingDirectionKey, "1")
                .putString(WallpaperSettings.fallingSpeedKey, "10").commit();
        start();
        // The first 10 ms frame has already added a rising bubble.
        runFrames(1, 10);
        RisingBubble bubble = (RisingBubble) bubbles("risingBubbles").get(0);
        assertTrue(bubbles("fallingBubbles").isEmpty());
        float y = bubble.getY();
        runFrames(1, 10);
        assertTrue(bubble.getY() < y);

        // The bubble's width serves as its diameter. The tap lands 10 px right of the centre, at
        // the centre's height.
        float size = bubble.getBitmap().getWidth();
        float x = bubble.getX() + size / 2 + 10;
        float centreY = bubble.getY() + size / 2;
        tap(x, centreY);
        // A tap that close marks the bubble done at once, during onTouchEvent.
        assertTrue(bubble.isDone());
        runFrames(1, 10);
        // After one frame, the centre is more than 10 px left of the tap point, so the bubble was
        // pushed away from it.
        assertTrue(x - (bubble.getX() + size / 2) > 10);
        // 22 more frames at 10 ms bring the bubble back to not done.
        runFrames(22, 10);
        assertFalse(bubble.isDone());
    }

    @Test
    public void tapFarFromEveryBubbleLeavesThemMoving() throws Exception {
        prefs.edit().putString(WallpaperSettings.movingDirectionKey, "1").commit();
        start();
        runFrames(1, 5);
        RisingBubble bubble = (RisingBubble) bubbles("risingBubbles").get(0);
        // A tap at least 81 px from the centre is out of reach and does not change the bubble.
        tap(bubble.getX() + bubble.getBitmap().getWidth() / 2f + 81, bubble.getY());
        assertFalse(bubble.isDone());
    }

    @Test
    public void preferenceChangeClearsBubblesAndAppliesTheValue() throws Exception {
        prefs.edit().putString(WallpaperSettings.movingDirectionKey, "1").commit();
        start();
        // Eleven 5 ms frames with the default settings add two rising bubbles.
        runFrames(11, 5);
        assertEquals(2, bubbles("risingBubbles").size());

        // The listener runs during commit, so the list is already empty when the next line checks
        // it.
        prefs.edit().putString(WallpaperSettings.movingDirectionKey, "0").commit();
        assertTrue(bubbles("risingBubbles").isEmpty());
        // Background "3" turns the bottom-left pixel purple; ten more frames give one falling
        // bubble and no rising ones.
        prefs.edit().putString(WallpaperSettings.backgroundKey, "3").commit();
        runFrames(10, 5);
        assertEquals(1, bubbles("fallingBubbles").size());
        assertTrue(bubbles("risingBubbles").isEmpty());
        assertEquals(Color.rgb(142, 68, 173), holder.bitmap.getPixel(0, 799));
    }

    @Test
    public void aRecreatedSurfaceGetsBubblesWithTheirImages() throws Exception {
        start();
        runFrames(3, 5);
        // Destroying the surface releases the bubble image (see objectBitmap1 below), so
        // recreating it must load the images again.
        engine.onSurfaceDestroyed(holder);
        engine.onSurfaceCreated(holder);
        runFrames(11, 5);
        Bitmap image = ((RisingBubble) bubbles("risingBubbles").get(0)).getBitmap();
        // A fully transparent centre would mean the bubble was built with an empty or missing
        // image.
        assertTrue(Color.alpha(image.getPixel(image.getWidth() / 2, image.getHeight() / 2)) > 0);
    }

    @Test
    public void aChangedSurfaceSizeRescalesTheBackground() {
        start();
        // For an 800x480 surface, bgWidth becomes 1600 (twice the width) and bgHeight 480.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
        assertEquals(1600, engine.bgWidth);
        assertEquals(480, engine.bgHeight);
    }

    @Test
    public void bubblesBuiltWithoutABitmapStillMove() {
        // Both bubble types are built with a null bitmap and then sized for 800x480; getBitmap
        // must still return a bitmap, or the assertions below throw.
        FallingBubble falling = new FallingBubble(null, 800, 480);
        falling.move();
        RisingBubble rising = new RisingBubble(null, 800, 480);
        rising.move();
        assertTrue(falling.getY() > -falling.getBitmap().getHeight());
        assertTrue(rising.getY() < -rising.getBitmap().getHeight());
    }

    @Test
    public void destroyingStopsTheFramesAndTheListener() throws Exception {
        start();
        runFrames(3, 5);
        engine.onSurfaceDestroyed(holder);
        // This is the count taken after the surface is gone; ten more passes must not lock the
        // canvas again.
        int frames = holder.frames;
        runFrames(10, 5);
        assertEquals(frames, holder.frames);
        // onSurfaceDestroyed drops the bubble bitmap.
        assertNull(engine.objectBitmap1);

        // After onDestroy the preference listener is gone, so the commit leaves the one rising
        // bubble from the three frames in place.
        engine.onDestroy();
        prefs.edit().putString(WallpaperSettings.bubbleNumberKey, "10").commit();
        assertEquals(1, bubbles("risingBubbles").size());
    }
}
