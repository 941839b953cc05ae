/*
 * Draws the text laid over a running game: score, level and a pause notice. It then draws one of
 * three things, chosen from the thread's flags in this order of priority: the name keyboard, the
 * five best scores, or the game-over prompt. The score lines are read from the score file once per
 * ended game and kept until restart.
 */
package com.norlebex.ghostvsmonster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GraphsHUD {
	//Keyboard: letters and boxes as GameView tests them
	private static final String[] KEYS = {"QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
	/**
	 * Each row of KEYS_X must have as many boxes as its KEYS string has letters (10, 9 and 7), or
	 * drawing indexes past the array.
	 */
	private static final int[][] KEYS_X = {{3, 53, 101, 149, 197, 246, 295, 343, 392, 439},
			{26, 75, 123, 172, 221, 269, 320, 368, 415}, {3, 51, 101, 149, 197, 246, 295}};
	private static final int[] KEYS_Y = {95, 155, 214};
	
	private GameView.GameThread mThread;
	private Bitmap mKeyboard;
	private String[] mScores;
	
	public GraphsHUD(Context context, GameView.GameThread thread)
	{
		mThread = thread;
		mKeyboard = BitmapFactory.decodeResource(context.getResources(), R.drawable.keyboard);
	}
	
	public void DrawHUD(Canvas c)
	{
		Paint paint = mThread.mPaintText;
		c.drawText("SCORE: "+mThread.mCurrentScore, 10, 25, paint);
		c.drawText("LEVEL: "+mThread.mCurrentLevel, 380, 25, paint);
		if(mThread.mPause)
			c.drawText("PAUSE", 210, 160, paint);
		
		if(mThread.EnterScore){
			c.drawBitmap(mKeyboard, 0, 85, null);
			c.drawText("NAME:", 10, 50, paint);
			for(int r=0; r<3; ++r)
				for(int k=0; k<KEYS[r].length(); ++k)
					c.drawText(KEYS[r].substring(k, k+1), KEYS_X[r][k]+14, KEYS_Y[r]+32, paint);
			c.drawText("DEL", 65, 290, paint);
			c.drawText("OK", 335, 290, paint);
		}
		else if(mThread.ShowScores){
			//Read once for the game that ended
			if(mScores == null){
				mScores = new String[5];
				for(int i=0; i<5; ++i)
					mScores[i] = mThread.mScoreFile.getName(i)+" "+mThread.mScoreFile.getScore(i);
			}
			for(int i=0; i<5; ++i)
				c.drawText(mScores[i], 150, 80+i*40, paint);
			c.drawText("TOUCH TO PLAY AGAIN", 140, 300, paint);
		}
		else if(mThread.GameOver)
			c.drawText("GAME OVER - TOUCH THE SCREEN", 100, 160, paint);
	}
	
	public void restart()
	{
		mScores = null;
	}
}
