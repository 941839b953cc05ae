/*
 * Draws the menu over a background that scrolls 1 px per update. It shows either the five best
 * scores, the sound option with SAVE, or the four main entries, picked by the thread's two menu
 * flags with best scores checked first.
 */
package com.norlebex.ghostvsmonster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class GraphsMenu {
	private GameView.GameThread mThread;
	private Bitmap mBackground;
	private int mX;
	
	public GraphsMenu(Context context, GameView.GameThread thread)
	{
		mThread = thread;
		mBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.menu);
	}
	
	public void DrawMenu(Canvas c)
	{
		c.drawBitmap(mBackground, mX, 0, null);
		c.drawBitmap(mBackground, mX+480, 0, null);
		
		if(mThread.mMenuDrawBestScores){
			c.drawText("BEST SCORES", 180, 50, mThread.mPaintText);
			// The scores are read from the score file on every frame, unlike the HUD, which keeps
			// its lines.
			for(int i=0; i<5; ++i)
				c.drawText(mThread.mScoreFile.getName(i)+" "+mThread.mScoreFile.getScore(i), 150, 100+i*40, mThread.mPaintText);
		}
		else if(mThread.mMenuDrawOptions){
			c.drawText("SOUND: "+(mThread.mScoreFile.mSound ? "ON" : "OFF"), 15, 50, mThread.mPaintText);
			c.drawText("SAVE", 380, 300, mThread.mPaintText);
		}
		else{
			c.drawText("PLAY", 215, 168, mThread.mPaintText);
			c.drawText("BEST SCORES", 180, 211, mThread.mPaintText);
			c.drawText("OPTIONS", 200, 254, mThread.mPaintText);
			c.drawText("QUIT", 215, 298, mThread.mPaintText);
		}
	}
	
	//Background scrolling
	public void UpdateMenu()
	{
		// Wraps from -480 back to 0, matching the two copies drawn 480 px apart.
		mX = (mX-1) % 480;
	}
}
