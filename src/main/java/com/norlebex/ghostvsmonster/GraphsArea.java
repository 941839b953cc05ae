/*
 * Scrolling game background whose update starts the game when the thread has neither control nor a
 * game over, then moves the picture 2 px left.
 */
package com.norlebex.ghostvsmonster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class GraphsArea {
	private GameView.GameThread mThread;
	private Bitmap mBackground;
	private int mX;
	
	public GraphsArea(GameView.GameThread thread, Context context)
	{
		mThread = thread;
		mBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.area);
		restart();
	}
	
	public void DrawArea(Canvas c)
	{
		// Two copies 480 px apart cover the screen while mX runs from 0 down to -478, where the
		// next update wraps it to 0.
		c.drawBitmap(mBackground, mX, 0, null);
		c.drawBitmap(mBackground, mX+480, 0, null);
	}
	
	public void UpdateArea()
	{
		//Begin the game
		if(!mThread.mControl && !mThread.GameOver)
			mThread.launchGame();
		
		//Scrolling
		mX = (mX-2) % 480;
	}
	
	public void restart()
	{
		mX = 0;
	}
}
