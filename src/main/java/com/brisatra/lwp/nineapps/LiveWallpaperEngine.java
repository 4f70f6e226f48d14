/*
 * Runs an animated live wallpaper. Each frame draws a background that scrolls sideways and
 * alternates with its mirror image, then moves and draws sprites that either fall or rise. The
 * frame loop starts when onSurfaceCreated sends message 0 to EngineHandler, whose handleMessage
 * calls advanceFrame, which posts the next message 0 after delayMs; onSurfaceDestroyed and
 * onDestroy remove pending messages to stop it. Settings come from the default SharedPreferences
 * in onCreate and are updated in onSharedPreferenceChanged, and every change empties both sprite
 * lists. Touches pass through a GestureDetector to onDown, which marks nearby sprites done so they
 * chase the touch point.
 */
package com.brisatra.lwp.nineapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Random;

class LiveWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener, GestureDetector.OnGestureListener {
	private GestureDetector gestureDetector;
	/**
	 * Milliseconds between frames, parsed from the fallingSpeedKey preference (default "5"); a
	 * larger value slows the whole animation, not only the falling sprites.
	 */
	private int delayMs;
	private int width;
	private int height;
	/**
	 * Limits how many entries at the front of each sprite list are moved, drawn and hit-tested;
	 * the lists themselves may still grow to 101 entries.
	 */
	private int maxBubbles;
	/**
	 * Preference string: "0" picks one of the five sprite bitmaps at random for each new sprite,
	 * "1" to "5" pick a fixed one, and any other value falls back to objectBitmap1.
	 */
	private String imageType;
	private String backgroundSetting;
	/**
	 * 0 selects the falling list and 1 the rising list; only the selected list gains new entries
	 * and is drawn.
	 */
	private int mode;
	/**
	 * Frame counter that wraps at 10000; a sprite may spawn whenever it is a multiple of 10.
	 */
	private int frameCounter; 
	private Random random;
	/**
	 * Last touch-down position, -1 until the first touch; done sprites chase this point.
	 */
	private float touchX;
	private float touchY;
	
	public Bitmap objectBitmap1;
	public Bitmap objectBitmap2;
	public Bitmap objectBitmap3;
	public Bitmap objectBitmap4;
	public Bitmap objectBitmap5;
	private Paint paint;
	/**
	 * Size of the scaled background: twice the surface width by the surface height.
	 */
	int bgWidth, bgHeight;
	
	private float offsetX = 0f;
    private ArrayList risingBubbles;
    private ArrayList fallingBubbles;
    private Handler handler;
    private Bitmap scratchBitmap;
	private Bitmap backgroundBitmap;
	private Bitmap flippedBitmap;
	/**
	 * Horizontal position of the seam between the two background copies, from 0 up to bgWidth
	 * before it wraps.
	 */
	int scrollX;
	int scrollStep;
	/**
	 * Tells which bitmap, original or mirrored, fills the region right of the seam; it toggles
	 * each time scrollX wraps.
	 */
	boolean flipped;
	Matrix flipMatrix;
	
	Canvas drawCanvas;
	
	 WindowManager defaultWindowManager;
	 Display defaultDisplay;
	 DisplayMetrics metrics;
	 float screenWidth;
	 float screenHeight;
	 float density;// the screen density or logical density of the screen
	 
	 WindowManager windowManager; // to load the default Window Manager Service
	 Display display; // hold the instance to default display of windowManager
	 Canvas holderCanvas;
	 final MyWallpaperService service;
	/**
	 * Creates the engine with default values for instance variables.
	 */
	LiveWallpaperEngine(MyWallpaperService service) {
	 // Engine is an inner class of WallpaperService, so its superclass constructor must be invoked
	 // on the enclosing service instance.
	 service.super();
	 this.service = service;
     defaultWindowManager =   (WindowManager)service.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

	 defaultDisplay =         defaultWindowManager.getDefaultDisplay();

	 // Placeholder until onCreate reads the real density from the display metrics.
	 density =                1.0f; // default
     
     // EngineHandler uses the no-argument Handler constructor, so frame messages are delivered on
     // the looper of the thread that builds the engine.
     handler = new EngineHandler(this);
	}
	
	/**
	 * Renders one frame: it may spawn a sprite, then draws the scrolling background and the first
	 * maxBubbles sprites of the active list, posts the canvas and schedules the next call.
	 */
	void advanceFrame() {
		frameCounter++;
		
		// 10000 is a multiple of 10, so wrapping keeps the spawn cadence; because onCreate starts
		// the counter at -1, the first frame counts 0 and spawns at once.
		if (frameCounter >= 10000) { 
			frameCounter = 0;
		}
		
		// Every 10 frames, create a new item and add it
		// to the array
		if (frameCounter % 10 == 0){
			// Also add a new item every 10 frames
			if (mode == 0) {
				// Add a new falling item unless the max number
				// has been reached
				if (fallingBubbles.size() < 101) {
					Bitmap selectedBitmap = objectBitmap1;
					if (imageType.equals("0")) {
						// set random image selection mode
						int choice = random.nextInt(5) + 1;
						switch (choice) {
							case 1:
							default:
								 selectedBitmap = objectBitmap1;
								 break;
							case 2:
								 selectedBitmap = objectBitmap2;
								 break;
							case 3:
							    selectedBitmap = objectBitmap3;
							    break;
							case 4:
								 selectedBitmap = objectBitmap4;
								 break;
							case 5:
								 selectedBitmap = objectBitmap5;
								 break;
							}
					}
					else {
						if (imageType.equals("1")) {
							// 1st image selected
							selectedBitmap = objectBitmap1;
						}
						else if (imageType.equals("2")) {
							// 2nd image selected
							selectedBitmap = objectBitmap2;
						}
						else if (imageType.equals("3")) {
							// 3rd image selected
							selectedBitmap = objectBitmap3;
						}
						else if (imageType.equals("4")) {
							// 4th image selected
							selectedBitmap = objectBitmap4;
						}
						else if (imageType.equals("5")) {
							// 5th image selected
							selectedBitmap = objectBitmap5;
						}
					}
					// Height is passed before width.
					FallingBubble item = new FallingBubble(selectedBitmap, height, width);
					fallingBubbles.add(item);
				}
			} 
			else if (mode == 1) {
				// Add a new floating item unless the max 
				// number has been reached
			  if (risingBubbles.size() < 101) {
				  Bitmap selectedBitmap = objectBitmap1;
				if (imageType.equals("0")) {
						// set random image selection mode
					int choice = random.nextInt(5) + 1;
					switch (choice) {
						case 1:
						default:
							selectedBitmap = objectBitmap1;
							break;
						case 2:
							selectedBitmap = objectBitmap2;
							break;
						case 3:
							selectedBitmap = objectBitmap3;
							break;
						case 4:
							selectedBitmap = objectBitmap4;
							break;
						case 5:
							selectedBitmap = objectBitmap5;
							break;
					  }
				}
				else {
					if (imageType.equals("1")) {
					// 1st image selected
					selectedBitmap = objectBitmap1;
					}
					else if (imageType.equals("2")) {
					// 2nd image selected
					selectedBitmap = objectBitmap2;
					}
					else if (imageType.equals("3")) {
					// 3rd image selected
					selectedBitmap = objectBitmap3;
					}
					else if (imageType.equals("4")) {
					// 4th image selected
					selectedBitmap = objectBitmap4;
					}
					else if (imageType.equals("5")) {
					// 5th image selected
					selectedBitmap = objectBitmap5;
					}
				}
				RisingBubble item = new RisingBubble(selectedBitmap, height, width);
				risingBubbles.add(item);
	         }
				
			}
		} 
		
		// Draw background on every frame
		
		SurfaceHolder holder = getSurfaceHolder();

		Canvas c = null;
		
		// Any exception while drawing is printed and skipped, so the canvas is still released
		// below and the next frame is still scheduled.
		try {
			c = holder.lockCanvas();
			// The background is drawn first so the sprites land on top of it.
			drawScrolling(c);

			if (mode == 0) {
				int maxDraw = Math.min(maxBubbles, fallingBubbles.size());
			  for (int i=0; i<maxDraw; i++) {
				FallingBubble item = (FallingBubble) fallingBubbles.get(i);

				// A sprite that onDown marked done follows the last touch point through
				// chaseTarget instead of its normal move.
				if (item.isDone()) {
					item.chaseTarget(touchX, touchY);
				} else {
					item.move();
				}
				item.draw(c, paint);
			  }
			} 
			else if (mode == 1) {
					int maxDraw = Math.min(maxBubbles, risingBubbles.size());
				 for (int i=0; i<maxDraw; i++) {
					RisingBubble item = (RisingBubble) risingBubbles.get(i);

					if (item.isDone()) {
					item.chaseTarget(touchX, touchY);
					} 
					else {
						item.move();
					}
					item.draw(c, paint);
				}
			} 
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This is a separate try so that a failure while drawing does not skip releasing the
		// canvas.
		try {
			holder.unlockCanvasAndPost(c);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The next frame is scheduled after posting, even when this one failed; a larger delayMs
		// gives a slower animation.
		handler.sendEmptyMessageDelayed(0, delayMs);
	}

	/**
	 * Draws two copies of the background side by side, split at scrollX, then advances scrollX by
	 * scrollStep. Example with bgWidth 1080, scrollX 100 and flipped false: source 0 to 980 of
	 * backgroundBitmap lands at 100 to 1080, and source 980 to 1080 of flippedBitmap fills 0 to
	 * 100. Because flippedBitmap is the mirror image, its right edge matches the original's left
	 * edge, so the seam stays continuous. When scrollX reaches bgWidth it resets to 0 and the
	 * roles swap, so the mirrored copy that had scrolled in keeps filling the view.
	 */
	private void drawScrolling(Canvas canvas) {
		try {
			drawCanvas = canvas;
			// Scroll the background
			Rect r1 = new Rect(0, 0, (bgWidth - scrollX), bgHeight);
			Rect r2 = new Rect(scrollX, 0, bgWidth, bgHeight);
			Rect r3 = new Rect((bgWidth - scrollX), 0, bgWidth, bgHeight);
			Rect r4 = new Rect(0, 0, scrollX, bgHeight);
			if (flipped == false) {
				drawCanvas.drawBitmap(backgroundBitmap, r1, r2, null);
				drawCanvas.drawBitmap(flippedBitmap, r3, r4, null);
				
			} else {
				drawCanvas.drawBitmap(backgroundBitmap, r3, r4, null);
				drawCanvas.drawBitmap(flippedBitmap, r1, r2, null);
			}
			scrollX += scrollStep;
			 if (scrollX >= bgWidth) {
				scrollX = 0;
				flipped = !flipped;
			 }
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the background pair for setting values "0" to "4" (bg1 to bg5): it decodes the
	 * image, scales it to width*2 by height and builds a horizontally mirrored copy. Width and
	 * height must already be set, which onSurfaceCreated and onSurfaceChanged do before calling
	 * it.
	 */
	private void loadBackground(String settingValue) {
		try {
			System.gc();
			// The old bitmaps are recycled before new ones are decoded so both pairs are not held
			// at once; the isRecycled checks stop a bitmap from being recycled twice.
			if ((backgroundBitmap != null)&&(! backgroundBitmap.isRecycled())) {
				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			if ((flippedBitmap != null)&&(! flippedBitmap.isRecycled())) {
				flippedBitmap.recycle();
				flippedBitmap = null;
			}
			// Any other value leaves backgroundBitmap null, so createScaledBitmap throws and the
			// catch logs it, leaving both bitmaps null until the next successful load.
			if (settingValue.equals("0")) {
			   
			   backgroundBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.bg1);
			 }
			 if (settingValue.equals("1")) {
				
				backgroundBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.bg2);
			 }
			 if (settingValue.equals("2")) {
				 
				 backgroundBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.bg3);
				}
			 if (settingValue.equals("3")) {
				 
				 backgroundBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.bg4);
				}
			 if (settingValue.equals("4")) {
				 
				 backgroundBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.bg5);
				}
			 
			 backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, width * 2, height, true);
			 bgWidth = backgroundBitmap.getWidth();
			 bgHeight = backgroundBitmap.getHeight();
		     Matrix horizontalFlip = new Matrix();
		     // A scale of -1 on x mirrors left to right; createBitmap applies it to the full
		     // width*2 by height region.
		     horizontalFlip.setScale(-1f,1);
		     flippedBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, width * 2, height, horizontalFlip, true);
		}
		catch (Exception e) {
			Log.e("Live Wallpaper", e.toString());
		}
	}
	
	/**
	 * Sets up the lists, display metrics, drawing state and settings; the wallpaper framework
	 * calls it before the surface callbacks, which rely on the lists and on backgroundSetting.
	 */
	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		System.out.println("Engine: onCreate");

	    risingBubbles = new ArrayList();
	    fallingBubbles = new ArrayList();
	    
	  // get the dimension of the screen
	        DisplayMetrics metrics = new DisplayMetrics();
	
	        defaultWindowManager.getDefaultDisplay().getMetrics(metrics);

	        screenHeight = metrics.heightPixels;
	
	        screenWidth = metrics.widthPixels;	
	        
	        windowManager =   (WindowManager)service.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

            display =         windowManager.getDefaultDisplay(); // get default display
   		  
   		    display = ((WindowManager)service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      		  
      		    this.metrics = new DisplayMetrics();

      		    defaultDisplay.getMetrics(this.metrics); // load its metrics

      		    density =        this.metrics.density;

      		    screenWidth =    defaultDisplay.getWidth();

      		    screenHeight =   defaultDisplay.getHeight();
	        
	 
		scrollX = 0;
		scrollStep = 1;
		flipped = false;
		flipMatrix = new Matrix();
		flipMatrix.setScale(-1, 1);
        paint = new Paint();
		paint.setAntiAlias(true);

		// Starting at -1 means the first advanceFrame brings the counter to 0 and spawns a sprite
		// at once.
		frameCounter = -1;
		random = new Random();
		
		// The detector gets the events that onTouchEvent forwards and calls back onDown and the
		// other gesture methods of this engine.
		gestureDetector = new GestureDetector(this);
		touchX = -1;
		touchY = -1;
		

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
		// The listener is registered here and unregistered in onDestroy, so settings edits reach
		// onSharedPreferenceChanged while the engine lives.
		prefs.registerOnSharedPreferenceChangeListener(this);
		String delay = prefs.getString(WallpaperSettings.fallingSpeedKey,
				"5");
		String max = prefs
				.getString(WallpaperSettings.bubbleNumberKey, "3");
		// Integer.parseInt throws NumberFormatException on a non-numeric stored value, and nothing
		// here catches it.
		delayMs = Integer.parseInt(delay);
		maxBubbles = Integer.parseInt(max);
		imageType = prefs.getString(WallpaperSettings.bubbleImageKey,
				"0");
		backgroundSetting = prefs.getString(WallpaperSettings.backgroundKey,
				"0");
		String value = prefs
				.getString(WallpaperSettings.movingDirectionKey, "1");
		 // Only "0" selects falling mode; every other value, including the default "1", selects
		 // rising mode.
		 if (value.equals("0")) {
			mode = 0;
		 } 
		 else {
			mode = 1;
		 }
	
		// register to receive touch events
		setTouchEventsEnabled(true);
	}

	@Override
	public void onDestroy() {
		System.out.println("Engine: onDestroy");
		// Removing pending message 0 ends the frame loop, so advanceFrame is not called after the
		// engine is gone.
		handler.removeMessages(0);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Marks done every sprite that is not done yet among the first maxBubbles of both lists,
	 * whatever the mode, when its center lies within 80 px of the touch on each axis. Example: a
	 * sprite at x 100 with a 40 px wide bitmap has centerX 120, and a touch at x 190 is 70 px
	 * away, so it hits if the y distance is also at most 80. The centerX != touchX test leaves out
	 * a touch exactly on the center's x.
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		// the user has touched the device to make a bubbles
		// disappear. Check if the touch location coincides with
		// the location of a bubbles. If so, set the done flag
		// to true.
		 int maxDraw = Math.min(maxBubbles, risingBubbles.size());
		for (int i=0; i<maxDraw; i++) {
			RisingBubble item = (RisingBubble) risingBubbles.get(i);
			float centerX = item.getX() + item.getBitmap().getWidth() / 2.0f;
			float centerY = item.getY() + item.getBitmap().getHeight() / 2.0f;
			if (! item.isDone() && Math.abs(centerX - touchX) <= 80 && 
				Math.abs(centerY - touchY) <= 80 && centerX != touchX) {
				item.setDone(true);
			}
		}
		maxDraw = Math.min(maxBubbles, fallingBubbles.size());
		for (int i=0; i<maxDraw; i++) {
			FallingBubble item = (FallingBubble) fallingBubbles.get(i);
			float centerX = item.getX() + item.getBitmap().getWidth() / 2.0f;
			float centerY = item.getY() + item.getBitmap().getHeight() / 2.0f;
			if (! item.isDone() && Math.abs(centerX - touchX) <= 80 && 
				Math.abs(centerY - touchY) <= 80 && centerX != touchX) {
				item.setDone(true);
			}
		}
		return true;
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		// We don't do anything with fling events
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		// We don't do anything with long press event
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
				xPixelOffset, yPixelOffset);
		System.out.println("xPixelOffset: " + xPixelOffset + ", yPixelOffset: " + yPixelOffset);
		offsetX = xPixelOffset;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// We don't do anything with scroll events
		return false;
	}

	/**
	 * Every preference change, whatever its key, first empties both sprite lists, so the animation
	 * restarts with new sprites. Then the field for the changed key is updated, and a background
	 * change reloads the bitmaps at once.
	 */
	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
	
		if (fallingBubbles != null) {	
			fallingBubbles.removeAll(fallingBubbles);
		}
		if (risingBubbles != null) {
			risingBubbles.removeAll(risingBubbles);
		}
		if (key.equals(WallpaperSettings.fallingSpeedKey)) {
			// parseInt throws on a non-numeric value, and this listener does not catch it.
			delayMs = Integer.parseInt(sharedPreferences.getString(key,
					"5"));
		}
		else if (key.equals(WallpaperSettings.bubbleNumberKey)) {
			maxBubbles = Integer.parseInt(sharedPreferences.getString(key,
					"3"));
		}
		else if (key.equals(WallpaperSettings.movingDirectionKey)) {
			String value = sharedPreferences.getString(key, "1");
			 if (value.equals("0")) {
				mode = 0;
			 } 
			 else {
				mode = 1;
			 }
		}
		else if (key.equals(WallpaperSettings.bubbleImageKey)) {
			imageType = sharedPreferences.getString(key,
					"0");
			if (fallingBubbles != null) {
				fallingBubbles.removeAll(fallingBubbles);
			}
			if (risingBubbles != null) {
				risingBubbles.removeAll(risingBubbles);
			}
		}
		else if (key.equals(WallpaperSettings.backgroundKey)){
			    backgroundSetting = sharedPreferences.getString(key,
							"0");
			    loadBackground(backgroundSetting);
		}
	}

	@Override
	public void onShowPress(MotionEvent event) {
	// We don't do anything with show press event
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	/**
	 * Takes the new surface size from the callback, replacing the size read in onSurfaceCreated,
	 * and reloads the background scaled to it.
	 */
	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		super.onSurfaceChanged(holder, format, width, height);
		// get the dimension of the screen
        DisplayMetrics metrics = new DisplayMetrics();

        defaultWindowManager.getDefaultDisplay().getMetrics(metrics);

        screenHeight = metrics.heightPixels;

        screenWidth = metrics.widthPixels;	
        
        windowManager =   (WindowManager)service.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        display =         windowManager.getDefaultDisplay(); // get default display
		  
		    display = ((WindowManager)service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
  		  
  		    this.metrics = new DisplayMetrics();

  		    defaultDisplay.getMetrics(this.metrics); // load its metrics

  		    density =        this.metrics.density;

  		    screenWidth =    defaultDisplay.getWidth();

  		    screenHeight =   defaultDisplay.getHeight();

		// These must be set before loadBackground, which scales to width*2 by height.
		this.width = width;
		this.height = height;
		loadBackground(backgroundSetting);
	}

	/**
	 * Locks the canvas only to read the surface size, clears both lists, loads the background and
	 * the five sprite bitmaps, posts the canvas back and then starts the frame loop.
	 */
	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		System.out.println("Engine: onSurfaceCreate");
		// The size must be known before loadBackground below.
		holderCanvas = holder.lockCanvas();
		height = holderCanvas.getHeight();
		width = holderCanvas.getWidth();
		System.out.println("Width = " + width + ", Height = " + height);
		if (risingBubbles != null) {
			risingBubbles.removeAll(risingBubbles);
		}
		if (fallingBubbles != null) {
			fallingBubbles.removeAll(fallingBubbles);
		}
		loadBackground(backgroundSetting);
	    objectBitmap1 = BitmapFactory.decodeResource(service.getResources(), R.drawable.obj1);
	    objectBitmap2 = BitmapFactory.decodeResource(service.getResources(), R.drawable.obj2);
	    objectBitmap3 = BitmapFactory.decodeResource(service.getResources(), R.drawable.obj3);
	    objectBitmap4 = BitmapFactory.decodeResource(service.getResources(), R.drawable.obj4);
	    objectBitmap5 = BitmapFactory.decodeResource(service.getResources(), R.drawable.obj5);
		
		try 
		{
		  if ( holderCanvas != null )
		  {
		     // The locked canvas must be posted back before advanceFrame locks it again.
		     holder.unlockCanvasAndPost( holderCanvas );   
		  }
		}
		catch (IllegalArgumentException e) 
		{ 
			e.printStackTrace(); // print the cause
		}
		// Starts the loop: EngineHandler calls advanceFrame, which reschedules itself after each
		// frame.
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
        // Pending frames are removed first so advanceFrame cannot run with the bitmaps recycled
        // below.
        handler.removeMessages(0);
		if ( scratchBitmap != null )
		{
		    scratchBitmap.recycle();
		    scratchBitmap = null;
		}
		// Each bitmap is recycled and nulled, and the null checks make a repeated call harmless;
		// onSurfaceCreated decodes them again for the next surface.
		if ( backgroundBitmap != null )
		{
		    backgroundBitmap.recycle();
		    backgroundBitmap = null;
		}
		if ( flippedBitmap != null )
		{
		    flippedBitmap.recycle();
		    flippedBitmap = null;
		}
		if ( objectBitmap1 != null )
		{
			objectBitmap1.recycle();
			objectBitmap1 = null;
		}
		if ( objectBitmap2 != null )
		{
			objectBitmap2.recycle();
			objectBitmap2 = null;
		}
		if ( objectBitmap3 != null )
		{
			objectBitmap3.recycle();
			objectBitmap3 = null;
		}
		if ( objectBitmap4 != null )
		{
			objectBitmap4.recycle();
			objectBitmap4 = null;
		}
		if ( objectBitmap5 != null )
		{
			objectBitmap5.recycle();
			objectBitmap5 = null;
		}
	    super.onSurfaceDestroyed(holder);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		// Forwarding here is what lets onDown run; setTouchEventsEnabled in onCreate makes the
		// framework deliver these events.
		gestureDetector.onTouchEvent(event);
	}
}
