/*
 * Drives the whole app as a player would. Robolectric starts the activity and its game thread
 * draws real frames. The tests tap, drag and press keys, then check the last posted frame's texts,
 * game fields, played sounds, saved files and ad views. Every wait goes through waitFor, which
 * keeps the UI thread's posted work running.
 */
package com.norlebex.ghostvsmonster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.InterstitialAd;

import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

//What a player does, through main as Robolectric starts it on the screen stand-in
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private ActivityController<main> controller;
	private GameView view;
	private GameView.GameThread game;
	private GraphsEnemis enemis;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(main.class).setup();
		view = controller.get().findViewById(R.id.game);
		game = view.getThread();
		waitFor(() -> drawn().contains("|PLAY|"));
		enemis = ReflectionHelpers.getField(game, "mGraphsEnemis");
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	//Bounded poll: the game loop runs, and so do the UI thread's posts
	private void waitFor(BooleanSupplier done) {
		// Fails after 5 seconds. Each pass runs the main looper's queued work and yields so the
		// game thread can post a frame.
		long end = System.currentTimeMillis() + 5000;
		while(!done.getAsBoolean()){
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
	}

	//Texts of the last frame posted to the screen
	private String drawn() {
		Canvas c = ((ShadowScreen.Screen) view.getHolder()).frame;
		StringBuilder texts = new StringBuilder("|");
		// The canvas is null until the first frame is posted, which gives just "|". Otherwise the
		// result looks like "|PLAY|BEST SCORES|OPTIONS|QUIT|", so tests match whole entries
		// between bars.
		for(int i=0; c != null && i<shadowOf(c).getTextHistoryCount(); ++i)
			texts.append(shadowOf(c).getDrawnTextEvent(i).text).append('|');
		return texts.toString();
	}

	//Waits until n more frames are posted
	private void frames(int n) {
		ShadowScreen.Screen screen = (ShadowScreen.Screen) view.getHolder();
		for(int i=0; i<n; ++i){
			// Each posted frame is a new Canvas object, so a changed reference means one more
			// frame.
			Canvas last = screen.frame;
			waitFor(() -> screen.frame != last);
		}
	}

	private void touch(int action, int x, int y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void key(int code) {
		view.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean played(int sound) {
		return shadowOf(game.mSounds.mSoundPool).wasResourcePlayed(sound);
	}

	private View banner() {
		return controller.get().findViewById(R.id.adView);
	}

	private InterstitialAd fullAd() {
		return ReflectionHelpers.getField(controller.get(), "interstitial");
	}

	private void play() {
		tap(240, 160);
		// The tap at 240,160 hits PLAY. The wait needs both control and a drawn score, so the game
		// has really begun.
		waitFor(() -> game.mControl && drawn().contains("|SCORE: "));
	}

	//Puts a monster, asteroid or bonus in a list while the loop waits
	private Point put(java.util.List<Point> list, int x, int y) {
		Point p = new Point(x, y);
		// ArrayList iterators throw ConcurrentModificationException if the list changes mid-loop,
		// so the add is made under the holder's lock.
		synchronized(view.getHolder()){ list.add(p); }
		return p;
	}

	//An asteroid comes at the ghost (shots don't stop asteroids)
	private void die(int score) {
		synchronized(view.getHolder()){ game.mCurrentScore = score; }
		// Placed 70 px right of the ghost's corner, the asteroid's box moves 2 px per update and
		// first passes the ghost's right edge at x+60 after 6 updates, because 70-12=58.
		put(enemis.mAsteroids, game.mXPlayer+70, game.mYPlayer);
		waitFor(() -> game.GameOver && drawn().contains("GAME OVER"));
	}

	private String file(String name) throws Exception {
		FileInputStream in = controller.get().openFileInput(name);
		String text = new String(in.readAllBytes());
		in.close();
		return text;
	}

	@Test
	public void startDrawsTheMenuAndTheBannerAtTheTop() {
		waitFor(() -> ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity == Gravity.TOP);
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertTrue(drawn().contains("|PLAY|BEST SCORES|OPTIONS|QUIT|"));
	}

	@Test
	public void playLeavesTheMenuAndHidesTheBanner() {
		play();
		assertEquals(View.INVISIBLE, banner().getVisibility());
	}

	@Test
	public void bestScoresShowsTheFileAndATapReturns() {
		tap(240, 200);
		waitFor(() -> drawn().contains("|BEST SCORES|unamed 0|unamed 0|unamed 0|unamed 0|unamed 0|"));
		tap(240, 200);
		waitFor(() -> drawn().contains("|PLAY|"));
	}

	@Test
	public void optionsSwitchSaveAndAreReadAtTheNextStart() throws Exception {
		tap(240, 250);
		waitFor(() -> drawn().contains("|SOUND: OFF|SAVE|"));
		tap(50, 45);
		waitFor(() -> drawn().contains("|SOUND: ON|"));
		tap(400, 295);
		waitFor(() -> drawn().contains("|PLAY|"));
		// The options file is one key,value line, here after switching sound from its default OFF
		// to ON.
		assertEquals("sound,on", file("afts_options"));
		close();
		open();
		tap(240, 250);
		waitFor(() -> drawn().contains("|SOUND: ON|"));
	}

	@Test
	public void clicksSoundOnlyWhileSoundIsOn() {
		tap(240, 250);
		// Sound starts off, so entering options plays no click. After sound is switched on and
		// saved, the best-scores tap is heard, and after it is switched off again nothing is.
		assertFalse(played(R.raw.click));
		tap(50, 45);
		tap(400, 295);
		tap(240, 200);
		assertTrue(played(R.raw.click));
		tap(240, 200);
		tap(240, 250);
		tap(50, 45);
		tap(400, 295);
		shadowOf(game.mSounds.mSoundPool).clearPlayed();
		tap(240, 200);
		assertFalse(played(R.raw.click));
	}

	@Test
	public void theGhostIsDraggedOnlyFromWhereItIs() {
		play();
		// In both drags the asserted position is the finger plus 50 in x and minus 16 in y
		// (100,200 gives 150,184 and 60,100 gives 110,84). The press at 400,280 misses the ghost's
		// 150..210 by 184..224 box, so its move changes nothing.
		touch(MotionEvent.ACTION_DOWN, 30, 150);
		touch(MotionEvent.ACTION_MOVE, 100, 200);
		touch(MotionEvent.ACTION_UP, 100, 200);
		assertEquals(150, game.mXPlayer);
		assertEquals(184, game.mYPlayer);
		touch(MotionEvent.ACTION_DOWN, 400, 280);
		touch(MotionEvent.ACTION_MOVE, 300, 100);
		assertEquals(150, game.mXPlayer);
		touch(MotionEvent.ACTION_DOWN, 160, 190);
		touch(MotionEvent.ACTION_MOVE, 60, 100);
		assertEquals(110, game.mXPlayer);
		assertEquals(84, game.mYPlayer);
	}

	@Test
	public void shotsDestroyAMonsterAndTheScoreAndLevelRise() {
		play();
		// 90 plus one monster's 10 makes 100, the score at which the level becomes 1.
		synchronized(view.getHolder()){ game.mCurrentScore = 90; }
		Point monster = put(enemis.mEnemis, 300, game.mYPlayer);
		waitFor(() -> !enemis.mEnemis.contains(monster) && drawn().contains("|SCORE: 100|LEVEL: 1|"));
		assertFalse(game.GameOver);
	}

	@Test
	public void anAsteroidKillsTheGhost() {
		// Sound is switched on first so the death sound can be recorded. Afterwards, a drag from
		// the ghost's spot moves nothing.
		tap(240, 250);
		tap(50, 45);
		tap(400, 295);
		play();
		die(0);
		assertTrue(played(R.raw.dead));
		touch(MotionEvent.ACTION_DOWN, game.mXPlayer, game.mYPlayer);
		touch(MotionEvent.ACTION_MOVE, 200, 200);
		assertEquals(20, game.mXPlayer);
	}

	@Test
	public void aBonusShieldsTheGhostFromAMonster() {
		play();
		// The bonus is laid on the ghost so it is picked up at once, and the monster then breaks
		// on the shield and leaves the list.
		put(enemis.mBonus, game.mXPlayer, game.mYPlayer);
		waitFor(() -> game.playerShielded());
		Point monster = put(enemis.mEnemis, game.mXPlayer, game.mYPlayer);
		waitFor(() -> !enemis.mEnemis.contains(monster));
		assertFalse(game.GameOver);
	}

	@Test
	public void menuKeyPausesAndBackKeyReturnsToTheSameGame() {
		play();
		Point monster = put(enemis.mEnemis, 400, 40);
		key(KeyEvent.KEYCODE_MENU);
		waitFor(() -> drawn().contains("|PAUSE|"));
		int x = monster.x;
		frames(10);
		assertEquals(x, monster.x);
		key(KeyEvent.KEYCODE_MENU);
		waitFor(() -> monster.x < x && !drawn().contains("PAUSE"));
		key(KeyEvent.KEYCODE_BACK);
		waitFor(() -> drawn().contains("|PLAY|") && banner().getVisibility() == View.VISIBLE);
		play();
		// Going back to the menu and pressing PLAY again resumes the same game rather than
		// starting a new one.
		assertTrue(enemis.mEnemis.contains(monster));
	}

	@Test
	public void aScoreWorthKeepingIsEnteredAndSaved() throws Exception {
		play();
		die(50);
		tap(240, 160);
		waitFor(() -> drawn().contains("|Q|W|E|R|T|Y|U|I|O|P|A|S|D|F|G|H|J|K|L|Z|X|C|V|B|N|M|DEL|OK|"));
		tap(80, 285);
		//G H O S T S, DEL, then A up to 25 letters and one more
		int[][] keys = {{241, 180}, {289, 180}, {412, 120}, {95, 180}, {217, 120}, {95, 180}, {80, 285}};
		for(int[] k : keys) tap(k[0], k[1]);
		// GHOST is 5 letters, so 20 of these 21 A taps fill the 25-letter limit and the last one
		// is ignored.
		for(int i=0; i<21; ++i) tap(46, 180);
		String name = "GHOSTAAAAAAAAAAAAAAAAAAAA";
		assertEquals(name, game.mPlayerName);
		tap(350, 283);
		waitFor(() -> drawn().contains("|" + name + " 50|unamed 0|unamed 0|unamed 0|unamed 0|TOUCH TO PLAY AGAIN|"));
		// Scores are saved as name,score pairs joined by ';', best first, for all five slots.
		assertEquals(name + ",50;unamed,0;unamed,0;unamed,0;unamed,0", file("afts_scores"));
		// Ending the game showed the full-screen ad once and left another one loaded.
		assertEquals(1, fullAd().mShown);
		assertTrue(fullAd().isLoaded());
		close();
		open();
		tap(240, 200);
		waitFor(() -> drawn().contains("|BEST SCORES|" + name + " 50|unamed 0|"));
	}

	@Test
	public void aScoreNotWorthKeepingGoesStraightToTheScores() {
		play();
		die(0);
		// A score of 0 does not beat the fresh file's zeros, so this touch skips the keyboard.
		tap(240, 160);
		waitFor(() -> drawn().contains("|unamed 0|TOUCH TO PLAY AGAIN|"));
		assertFalse(game.EnterScore);
		assertEquals(1, fullAd().mShown);
		assertTrue(fullAd().isLoaded());
	}

	@Test
	public void aTapOnTheScoresStartsANewGame() {
		play();
		Point monster = put(enemis.mEnemis, 400, 40);
		die(150);
		tap(240, 160);
		// OK at 350,283 accepts the name as it stands and leads to the scores.
		tap(350, 283);
		waitFor(() -> drawn().contains("TOUCH TO PLAY AGAIN"));
		tap(240, 160);
		// The touch on the scores restarts the game at once: score 0, ghost at 20,140 and the
		// monster gone, all checked before waiting for the loop.
		assertEquals(0, game.mCurrentScore);
		assertEquals(20, game.mXPlayer);
		assertEquals(140, game.mYPlayer);
		assertFalse(enemis.mEnemis.contains(monster));
		waitFor(() -> game.mControl && drawn().contains("|SCORE: 0|LEVEL: 0|"));
		touch(MotionEvent.ACTION_DOWN, 30, 150);
		touch(MotionEvent.ACTION_MOVE, 100, 200);
		assertEquals(150, game.mXPlayer);
	}
}
