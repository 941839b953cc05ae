/*
 * Keeps the ghost's position, its shots, its shield timer and its death explosion. UpdatePlayer
 * clamps the ghost into the play area and copies the result to the thread, where the enemy code
 * tests collisions. Shots move right and remove the first monster they touch, scoring 10. Bonuses
 * from the enemy lists are picked up here and start the shield. restart resets everything and puts
 * the ghost at 20,140.
 */
package com.norlebex.ghostvsmonster;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Iterator;

public class GraphsPlayer {
	//Ghost's top-left corner (60x40)
	public int x;
	public int y;
	public boolean mDead;
	
	private GameView.GameThread mThread;
	private GraphsEnemis mGraphsEnemis;
	private Bitmap mGhost;
	private Bitmap mShield;
	private Bitmap mShoot;
	private SpriteAnimated mExplosion;
	private int mShootTimer;
	private int mShieldTime;
	
	//Shots (16x6)
	private ArrayList<Point> mShoots = new ArrayList<Point>();
	
	public GraphsPlayer(Context context, GraphsEnemis enemis, GameView.GameThread thread)
	{
		mThread = thread;
		mGraphsEnemis = enemis;
		Resources res = context.getResources();
		mGhost = BitmapFactory.decodeResource(res, R.drawable.ghost);
		mShield = BitmapFactory.decodeResource(res, R.drawable.shield);
		mShoot = BitmapFactory.decodeResource(res, R.drawable.shoot);
		restart();
	}
	
	public void UpdatePlayer(int px, int py)
	{
		//Kept inside the play area
		x = Math.max(0, Math.min(px, 480-60));
		// x stays in 0..420 and y in 35..280, so the 60x40 ghost stays within the 480x320 screen
		// and never rises above y 35; for example, 1000,-50 becomes 420,35.
		y = Math.max(35, Math.min(py, 320-40));
		mThread.mXPlayer = x;
		mThread.mYPlayer = y;
	}
	
	public void DrawPlayer(Canvas c)
	{
		if(mDead){
			mExplosion.Draw(c);
			return;
		}
		if(isShielded())
			c.drawBitmap(mShield, x-5, y-5, null);
		c.drawBitmap(mGhost, x, y, null);
	}
	
	public void DrawShoots(Canvas c)
	{
		for(Point s : mShoots)
			c.drawBitmap(mShoot, s.x, s.y, null);
	}
	
	public void UpdateShoots()
	{
		//Steady fire while the game runs
		if(mThread.mControl && !mDead && ++mShootTimer >= 10){
			mShootTimer = 0;
			mShoots.add(new Point(x+60, y+17));
			mThread.mSounds.playSound(1);
		}
		
		Iterator<Point> it = mShoots.iterator();
		while(it.hasNext()){
			Point s = it.next();
			s.x += 10;
			if(s.x > 480 || hit(s))
				it.remove();
		}
	}
	
	//The shot destroys the monster it hits
	private boolean hit(Point s)
	{
		Iterator<Point> it = mGraphsEnemis.mEnemis.iterator();
		while(it.hasNext()){
			Point m = it.next();
			if(DATA.isCollided(s.x, s.y, 16, 6, m.x, m.y, 50, 40)){
				it.remove();
				mGraphsEnemis.explode(m.x+25, m.y+20);
				mThread.mCurrentScore += 10;
				mThread.mSounds.playSound(2);
				return true;
			}
		}
		return false;
	}
	
	public void UpdateBonusEffect()
	{
		if(mShieldTime > 0)
			--mShieldTime;
		
		Iterator<Point> it = mGraphsEnemis.mBonus.iterator();
		while(it.hasNext()){
			Point b = it.next();
			// Picking up a bonus while shielded resets the timer to 166 instead of adding to it,
			// and a dead ghost picks up nothing.
			if(!mDead && DATA.isCollided(b.x, b.y, 30, 30, x, y, 60, 40)){
				it.remove();
				mShieldTime = 166; //About 5 seconds
				mThread.mSounds.playSound(5);
			}
		}
	}
	
	public boolean isShielded()
	{
		return mShieldTime > 0;
	}
	
	public void killPlayer()
	{
		mDead = true;
		mExplosion = new SpriteAnimated(mGraphsEnemis.mExplosion, x+30, y+20, 64, 64, 3, 10);
	}
	
	public void restart()
	{
		mDead = false;
		mShieldTime = 0;
		mShootTimer = 0;
		mShoots.clear();
		UpdatePlayer(20, 140);
	}
}
