/*
 * Plays a one-shot animation from an array of bitmaps centred on a point: each Draw call steps one
 * frame forward once the frame interval has passed on GameTime, and after the frame index reaches
 * the frame count nothing more is drawn and isFinish reports true.
 */
package com.norlebex.ghostvsmonster;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class SpriteAnimated {
	private Bitmap[] sprite; //Tableau regroupant les images de l'animation
	private int	x;
	private int	y;
	private int	width;
	private int	height;
	
	private int	mFrame;
	private int	cFrame;
	private int	fps;
	
	private long mTime;
	private long cTime;
	private boolean finished;
	
	public SpriteAnimated(Bitmap[] source, int x, int y, int width, int height, int nbrFrame, int fps)
	{
		this.sprite = source;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.mFrame = nbrFrame;
		cFrame = 0;
		this.fps = fps;
		// Frame interval in GameTime units, e.g. fps 20 gives 1000/20 = 50; fps must be nonzero.
		mTime = 1000/this.fps;
		cTime = 0;
		finished = false;
	}
	
	public void Draw(Canvas c)
	{
		if(GameTime.getTime() > (cTime+mTime)) //Si c'est le moment
		{
			if(cFrame<mFrame)
				++cFrame;
			
			if(cFrame==mFrame)
				finished=true;
			
			cTime=GameTime.getTime();
		}
		
		if(!finished)
			c.drawBitmap(sprite[cFrame], (x-width/2+8),(y-height/2+12), null);
	}
	
	public boolean isFinish()
	{
		return finished;
	}
}
