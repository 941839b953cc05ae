/*
 * Loads seven effects into one SoundPool when built, then plays one by number only while the sound
 * switch, changeable through setSound, is on.
 */
package com.norlebex.ghostvsmonster;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class GameSounds {
	//1 shoot, 2 explosion, 3 dead, 4 click, 5 bonus, 6 shield, 7 start
	private static final int[] RAWS = {R.raw.shoot, R.raw.explosion, R.raw.dead, R.raw.click, R.raw.bonus, R.raw.shield, R.raw.start};
	
	public SoundPool mSoundPool;
	private int[] mSoundIds = new int[RAWS.length];
	private boolean mSoundOn;
	
	public GameSounds(Context context, boolean soundOn)
	{
		mSoundOn = soundOn;
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for(int i=0; i<RAWS.length; ++i)
			mSoundIds[i] = mSoundPool.load(context, RAWS[i], 1);
	}
	
	public void setSound(boolean soundOn)
	{
		mSoundOn = soundOn;
	}
	
	public void playSound(int sound)
	{
		// Numbers are 1-based, so playSound(1) plays R.raw.shoot, and 0 or anything above 7 falls
		// outside mSoundIds.
		if(mSoundOn)
			mSoundPool.play(mSoundIds[sound-1], 1, 1, 0, 0, 1);
	}
}
