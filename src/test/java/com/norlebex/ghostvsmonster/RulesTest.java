/*
 * Checks the game's rules directly: the rectangle test, the options and scores files, and the
 * player and enemy updates. The parts are built through GameView without running its loop, and
 * each update is called by hand, so the results are exact.
 */
package com.norlebex.ghostvsmonster;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

//The game's rules, one update at a time
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private Context context = RuntimeEnvironment.getApplication();

	@Test
	public void rectanglesCollideOnlyWhenTheyOverlap() {
		assertTrue(DATA.isCollided(0, 0, 10, 10, 9, 9, 10, 10));
		// Edges that only touch do not count, since every comparison is strict: 0..10 and 10..20
		// share x=10 but do not overlap.
		assertFalse(DATA.isCollided(0, 0, 10, 10, 10, 0, 10, 10));
		assertFalse(DATA.isCollided(0, 0, 10, 10, 0, 10, 10, 10));
		assertFalse(DATA.isCollided(10, 0, 10, 10, 0, 0, 10, 10));
		assertTrue(DATA.isCollided(0, 0, 100, 100, 40, 40, 5, 5));
	}

	@Test
	public void optionsRoundTrip() {
		ScoreFile file = new ScoreFile(context);
		file.loadOptions();
		// A fresh options file reads as sound off.
		assertFalse(file.mSound);
		file.mSound = true;
		file.saveOptions();
		ScoreFile read = new ScoreFile(context);
		read.loadOptions();
		assertTrue(read.mSound);
	}

	@Test
	public void scoresStayOrderedFiveLongAndSaved() {
		ScoreFile file = new ScoreFile(context);
		file.load();
		assertFalse(file.isScorable(0));
		// With five zeros, a score must beat the lowest, so 0 fails and 1 passes. After the adds
		// the lowest is 1, so 1 fails.
		assertTrue(file.isScorable(1));
		file.addScore("B", 20);
		file.addScore("A", 30);
		file.addScore("C", 20);
		file.addScore("D", 5);
		file.addScore("E", 1);
		assertFalse(file.isScorable(1));
		ScoreFile read = new ScoreFile(context);
		read.load();
		String list = "";
		for(int i=0; i<5; ++i)
			list += read.getName(i) + read.getScore(i) + " ";
		// Scores are highest first, and the tied C 20 lands after the earlier B 20. A new object
		// reading the file sees the same five.
		assertEquals("A30 B20 C20 D5 E1 ", list);
		assertEquals(5, read.mScoreList.size());
	}

	private GameView.GameThread game;
	private GraphsPlayer player;
	private GraphsEnemis enemis;

	//The game's parts, loaded without the loop
	private void load() {
		game = new GameView(context, null).getThread();
		game.doStart();
		player = ReflectionHelpers.getField(game, "mGraphsPlayer");
		enemis = ReflectionHelpers.getField(game, "mGraphsEnemis");
	}

	@Test
	public void theGhostStaysInsideThePlayArea() {
		load();
		player.UpdatePlayer(1000, -50);
		assertEquals(420, game.mXPlayer);
		assertEquals(35, game.mYPlayer);
		player.UpdatePlayer(-10, 1000);
		assertEquals(0, player.x);
		assertEquals(280, player.y);
	}

	@Test
	public void shotsScoreOnlyOnTheMonstersTheyHit() {
		load();
		game.launchGame();
		Point hit = new Point(200, player.y);
		Point missed = new Point(200, player.y + 100);
		enemis.mEnemis.add(hit);
		enemis.mEnemis.add(missed);
		// Thirty updates fire three shots along the ghost's row. The monster 100 px lower is never
		// touched, so the one hit gives 10 points and one explosion.
		for(int i=0; i<30; ++i)
			player.UpdateShoots();
		assertEquals(10, game.mCurrentScore);
		assertFalse(enemis.mEnemis.contains(hit));
		assertTrue(enemis.mEnemis.contains(missed));
		assertEquals(1, enemis.mExplosions.size());
	}

	@Test
	public void theShieldSavesTheGhostUntilItEnds() {
		load();
		game.launchGame();
		enemis.mBonus.add(new Point(player.x, player.y));
		player.UpdateBonusEffect();
		enemis.mEnemis.add(new Point(player.x, player.y));
		enemis.UpdateEnemis();
		assertFalse(game.GameOver);
		// The bonus set the shield to 166 updates, and 200 more run it out, so the asteroid then
		// kills.
		for(int i=0; i<200; ++i)
			player.UpdateBonusEffect();
		enemis.mAsteroids.add(new Point(player.x, player.y));
		enemis.UpdateAsteroids();
		assertTrue(game.GameOver);
		assertTrue(player.mDead);
	}

	@Test
	public void levelRisesEachHundredPointsAndMonstersGoFaster() {
		load();
		Point monster = new Point(300, 50);
		enemis.mEnemis.add(monster);
		game.mCurrentScore = 99;
		enemis.UpdateEnemis();
		assertEquals(0, game.mCurrentLevel);
		// Score 99 is level 0 at speed 3, moving 300 to 297. Score 250 is level 2 at speed 5,
		// moving 297 to 292.
		assertEquals(297, monster.x);
		game.mCurrentScore = 250;
		enemis.UpdateEnemis();
		assertEquals(2, game.mCurrentLevel);
		assertEquals(292, monster.x);
	}
}
