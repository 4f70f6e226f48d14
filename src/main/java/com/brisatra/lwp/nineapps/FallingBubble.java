/*
 * Models one falling sprite: the constructor picks a random size, fall speed, start column and
 * sideways drift, and callers then alternate move and draw each frame. move sends the sprite down
 * and wraps it back above the top, at its original column, once it has fully left the bottom.
 * chaseTarget is a separate nudge whose step shrinks with each call.
 */
package com.brisatra.lwp.nineapps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class FallingBubble 
{
	private float y,x,startX,damping,fallSpeed,drift;
	private int scaledWidth,scaledHeight,resetY;
	private Bitmap image;
	private boolean done;
	int width,height, mode = 0;

	public FallingBubble(Bitmap bitmap,int viewHeight,int viewWidth)
	{
		try
		{			
			Random random = new Random();
			// Between 1 and just under 4 pixels per move call.
			fallSpeed = 1 + (random.nextFloat() * 3);
			
			float scaleFactor = random.nextFloat() * 1.0f;
			
			// Factors up to 0.01 become 0.1, so the scaled size is not near zero.
			if(scaleFactor <= 0.010f)
			{
				scaleFactor = 0.1f;
			}
			
			// With no bitmap, a blank 480x480 image is scaled by the factor, e.g. 0.25 gives
			// 120x120.
			if(bitmap == null)
			{
				width = 480;
				height = 480;
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				
				scaledWidth = (int) (width * scaleFactor);
				scaledHeight = (int) (height * scaleFactor);
				
			}
			else
			{
				// Integer division comes first: viewHeight 1280 gives 426, then a factor of 0.5
				// gives 213.
				scaledWidth = (int)(viewHeight/3 * scaleFactor);
				scaledHeight = (int)(viewHeight/3 * scaleFactor);
				
			}
			
			
			image = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight,true);	
			startX = random.nextFloat() * viewWidth;
            x = startX;
			y = -image.getHeight();
			resetY = image.getHeight() + viewHeight;
			damping = 8;
			done = false;
		    drift = (random.nextFloat() * 3);
		    
		    // drift is drawn from 0 to 3; values of 1.5 or more drop by 3, giving -1.5 to 1.5,
		    // e.g. 2.1 becomes -0.9.
		    if (drift >= 1.5)
		    	drift -= 3;
		    
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}


	public float getX() 
	{
        return x;
    }

    
    /**
     * Steps x and y by damping, judged from the image centre: x falls when the centre is at or
     * left of targetX and rises otherwise, and y falls when the centre is at or above targetY and
     * rises otherwise. damping then shrinks by 10% per call, from 8 to about 0.97 on the 20th
     * call, which resets it to 8.
     */
    public void chaseTarget(float targetX, float targetY) 
    {
        final float bubbleX = x + image.getWidth() / 2.0f;
        final float bubbleY = y + image.getHeight() / 2.0f;
        if (bubbleX <= targetX) 
        {
    		x -= damping;
	        if (bubbleY <= targetY)
	        	y -= damping;
	        else
	        	y += damping;
        } 
        else 
        {
       		x += damping;
    		if (bubbleY <= targetY)
    			y -= damping;
    		else
    			y += damping;
        }      
        damping *= .90;
        
        if (damping < 1) 
        {
        	damping = 8;
            done = false;
        }
                        
    }

    public void draw(Canvas canvas, Paint paint) 
    {
    	try 
        {
			if(image!=null)
				canvas.drawBitmap(image,x,y,paint);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

    }
    
    public void setDone(boolean value) {
        done = value;
    }

    public float getY() 
    {
        return y;
    }
    public boolean isDone() 
    {
        return done;
    }
    public Bitmap getBitmap() 
    {
        return image;
    }
	
	public void move()
	{
		y += fallSpeed;
		x += drift;

		// resetY lies one bubble height past viewHeight, so the bubble leaves fully before
		// re-entering from -height - scaledWidth.
		if (y >= resetY)
		{
			y = -image.getHeight() - scaledWidth;
			x = startX;
		}
	}
}
