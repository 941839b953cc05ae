package com.norlebex.ghostvsmonster;

//Clock of the game, in milliseconds
public class GameTime {
	/**
	 * Wall-clock time, so it jumps if the device clock is changed.
	 */
	public static long getTime()
	{
		return System.currentTimeMillis();
	}
}
