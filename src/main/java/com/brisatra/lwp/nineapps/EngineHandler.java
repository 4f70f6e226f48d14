/*
 * Handler whose message 0 runs one engine frame through advanceFrame; any throwable from it is
 * printed and swallowed instead of propagating, and other message codes are ignored.
 */
package com.brisatra.lwp.nineapps;

import android.os.Handler;
import android.os.Message;

class EngineHandler extends Handler {
	final LiveWallpaperEngine engine;

	EngineHandler(LiveWallpaperEngine engine) {
		
		this.engine = engine;
		
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 0:
		  try{	
				engine.advanceFrame();
			}
			catch(NullPointerException npe){
				System.out.println("NPE encountered in body");
			}
		   catch(Throwable t){
			
			System.out.println("Regular Throwable: " + t.getMessage());
		    }
			break;

		default:
			break;
		}
	}
}
