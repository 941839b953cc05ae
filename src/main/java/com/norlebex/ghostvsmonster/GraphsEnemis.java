/*
 * Holds monsters, asteroids and shield bonuses as top-left points, moves them left on each update
 * and draws them, along with short explosion animations. While the thread has control, new items
 * appear at the right edge by chance. A monster or asteroid that touches the ghost's 60x40 box
 * kills it unless the ghost is shielded, in which case the item breaks and explodes. Bonus pickup
 * and shot hits are handled by the player's code, which reads these public lists, and restart
 * empties every list.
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
import java.util.Random;

public class GraphsEnemis {
	private GameView.GameThread mThread;
	private Random mRandom = new Random();
	private Bitmap mMonster;
	private Bitmap mAsteroid;
	private Bitmap mBonusPicture;
	public Bitmap[] mExplosion;
	
	//Top-left corners of the monsters (50x40), asteroids (40x40) and bonus (30x30)
	public ArrayList<Point> mEnemis = new ArrayList<Point>();
	public ArrayList<Point> mAsteroids = new ArrayList<Point>();
	public ArrayList<Point> mBonus = new ArrayList<Point>();
	public ArrayList<SpriteAnimated> mExplosions = new ArrayList<SpriteAnimated>();
	
	public GraphsEnemis(Context context, GameView.GameThread thread)
	{
		mThread = thread;
		Resources res = context.getResources();
		mMonster = BitmapFactory.decodeResource(res, R.drawable.monster);
		mAsteroid = BitmapFactory.decodeResource(res, R.drawable.asteroid);
		mBonusPicture = BitmapFactory.decodeResource(res, R.drawable.bonus);
		mExplosion = new Bitmap[] {BitmapFactory.decodeResource(res, R.drawable.explosion1),
				BitmapFactory.decodeResource(res, R.drawable.explosion2),
				BitmapFactory.decodeResource(res, R.drawable.explosion3)};
	}
	
	public void DrawEnemis(Canvas c)
	{
		draw(c, mEnemis, mMonster);
		// Finished explosions are removed here, after their last draw, so it is the draw calls
		// that clear mExplosions.
		Iterator<SpriteAnimated> it = mExplosions.iterator();
		while(it.hasNext()){
			SpriteAnimated explosion = it.next();
			explosion.Draw(c);
			if(explosion.isFinish()) it.remove();
		}
	}
	
	public void DrawAsteroids(Canvas c)
	{
		draw(c, mAsteroids, mAsteroid);
	}
	
	public void DrawBonus(Canvas c)
	{
		draw(c, mBonus, mBonusPicture);
	}
	
	private void draw(Canvas c, ArrayList<Point> list, Bitmap picture)
	{
		for(Point p : list)
			c.drawBitmap(picture, p.x, p.y, null);
	}
	
	public void UpdateEnemis()
	{
		//One level each 100 points, monsters faster each level
		mThread.mCurrentLevel = mThread.mCurrentScore/100;
		// Worked numbers: score 250 gives level 2, so monsters move 5 px per update, while
		// asteroids and bonuses keep 2.
		move(mEnemis, 40, 3+mThread.mCurrentLevel, 50, 40, true);
	}
	
	public void UpdateAsteroids()
	{
		move(mAsteroids, 100, 2, 40, 40, true);
	}
	
	public void UpdateBonus()
	{
		move(mBonus, 400, 2, 30, 30, false);
	}
	
	//New ones come from the right now and then, all go left
	private void move(ArrayList<Point> list, int chance, int speed, int w, int h, boolean danger)
	{
		// Each update has one chance in chance: 1 in 40 for monsters, 1 in 100 for asteroids, 1 in
		// 400 for bonuses. The y range 35..(319-h) keeps the whole item inside 320, for example
		// 35..279 for a 40-high monster.
		if(mThread.mControl && mRandom.nextInt(chance) == 0)
			list.add(new Point(480, 35+mRandom.nextInt(285-h)));
		
		Iterator<Point> it = list.iterator();
		while(it.hasNext()){
			Point p = it.next();
			p.x -= speed;
			// An item leaves only once it is fully past the left edge. An unshielded hit leaves it
			// in the list, while the shield branch removes it and explodes it at its centre.
			if(p.x < -w)
				it.remove();
			else if(danger && mThread.mControl && DATA.isCollided(p.x, p.y, w, h, mThread.mXPlayer, mThread.mYPlayer, 60, 40)){
				if(!mThread.playerShielded()){
					mThread.killPlayer();
				}
				else{
					//Broken on the shield
					it.remove();
					explode(p.x+w/2, p.y+h/2);
					mThread.mSounds.playSound(6);
				}
			}
		}
	}
	
	public void explode(int x, int y)
	{
		mExplosions.add(new SpriteAnimated(mExplosion, x, y, 64, 64, 3, 10));
	}
	
	public void restart()
	{
		mEnemis.clear();
		mAsteroids.clear();
		mBonus.clear();
		mExplosions.clear();
	}
}
