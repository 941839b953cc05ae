/*
 * Runs a touch-driven game on a SurfaceView. The inner GameThread owns the render loop, and the
 * view forwards touch and key input to it and starts or stops it from the surface callbacks. When
 * the loop starts, it spawns a LoadThread that builds the sound, score and drawing helpers and
 * then sets mLoadedContent. Until then the loop draws nothing and the view ignores input. Boolean
 * flags on GameThread pick the current screen (menu, death, name entry, score list or play), and
 * every thread locks on the SurfaceHolder object to share state.
 */
package com.norlebex.ghostvsmonster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class GameView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Set to null by surfaceDestroyed and rebuilt in surfaceCreated, because a finished Java
	 * Thread cannot be started again.
	 */
	private GameThread thread;
	private long mTimerTouch = System.currentTimeMillis();
	private IAdsController adsController;
	/**
	 * Assigned by the GameThread constructor, not by GameView's own constructor; surfaceCreated
	 * passes it on when it rebuilds the thread.
	 */
	private Context mContext;
	
	private Control control;
	
	/**
	 * Hands one stored MotionEvent to the game thread on a separate thread, so event must be set
	 * before start; as a Thread, each instance can run only once.
	 */
	class Control extends Thread {
		private GameThread mGameThread;
		public MotionEvent event;
		
		public Control(GameThread gameThread) {
			mGameThread = gameThread;
		}
		@Override
		public void run() {
			mGameThread.onTouchEvent(event);
		}
	}

	class GameThread extends Thread {

		/**
		 * These values are stored in mMode by setState: pause() sets STATE_PAUSE, unpause() sets
		 * STATE_RUNNING, and surfaceCreated sets STATE_READY on a rebuilt thread.
		 */
		public static final int STATE_LOSE = 1;
		public static final int STATE_PAUSE = 2;
		public static final int STATE_READY = 3;
		public static final int STATE_RUNNING = 4;
		public static final int STATE_WIN = 5;
		
		private int mMode;
		public GameGlobalTime mGameTime;

		private SurfaceHolder mSurfaceHolder;
		private Handler mHandler;
		/**
		 * Volatile so the loop in run() sees setRunning(false) from the UI thread and exits, which
		 * lets the join in surfaceDestroyed return.
		 */
		private volatile boolean mRun = false;
		
		/**
		 * updateGame skips every update while this value lies in the future, and unpause moves it
		 * 100 ms ahead.
		 */
		private long mLastTime;
		private boolean mSound;
		private boolean mVibration;
		/**
		 * While true, both update and draw use the menu helper and touches go to the menu branch;
		 * tapping play clears it and the back key sets it again.
		 */
		private boolean mMenuDraw;

		public GameSounds mSounds;
		public ScoreFile mScoreFile;
		public int mCurrentScore;
		public Paint mPaintText;
		public String mPlayerName;
		public boolean GameOver;
		public boolean EnterScore;
		public boolean ShowScores;
		public boolean mPause;
		public boolean mPilote;
		public boolean mMenuDrawBestScores;
		public boolean mMenuDrawOptions;
		/**
		 * Raised by LoadThread only after doStart has built every helper; it gates drawing in
		 * run() and input forwarding in GameView.
		 */
		public boolean mLoadedContent;
		/**
		 * True while the player may steer; killPlayer and Retry clear it, and pause() acts only
		 * while it is set.
		 */
		public boolean mControl;
		public int mCurrentLevel;
		/**
		 * Copied once from the player helper in initObj and used as the origin of the grab box in
		 * onTouchEvent.
		 */
		public int mXPlayer;
		public int mYPlayer;
		
		private GraphsEnemis mGraphsEnemis;
		private GraphsHUD mGraphsHUD;
		private GraphsMenu mGraphsMenu;
		private GraphsArea mGraphsArea;
		private GraphsPlayer mGraphsPlayer;
		
		private Bitmap background;
			
		/**
		 * Only stores references and sets up the text paint; the helpers are built later by
		 * initObj, which LoadThread reaches through doStart.
		 */
		public GameThread(SurfaceHolder surfaceHolder, Context context,
				Handler handler) {

			mSurfaceHolder = surfaceHolder; 
			mHandler = handler;
			mContext = context;
			mPaintText = new Paint();
			mPaintText.setTextSize(18);
			mPaintText.setColor(Color.BLACK);
			mPaintText.setAntiAlias(true);
			
			initVar();	
		}
		 
		/**
		 * Resets level, score and every screen flag to the menu state. When called from GameView's
		 * constructor the ads controller has not been set yet, so no banner is shown then.
		 */
		private void initVar(){			
			//OPTIONS GAME
			mCurrentLevel = 0;
			mCurrentScore = 0;
			
			//Control GENERAL GAME
			mLoadedContent = false; 
			mControl = false;
			mMenuDraw = true;
			GameOver = false;
			EnterScore = false;
			ShowScores = false;
			mPilote = false;
			mPause = false;		
			mMenuDrawBestScores = false;
			mMenuDrawOptions = false;
			mPlayerName = "";
			
			if(getAdsController() != null){
				getAdsController().showAdsBanner();
			}
		}
		
		/**
		 * Order matters: GraphsPlayer receives the already-built GraphsEnemis, and the options are
		 * loaded before their sound flag is applied to GameSounds.
		 */
		private void initObj(){
			mGameTime = new GameGlobalTime ();
			mSounds = new GameSounds(mContext,true);
			mScoreFile = new ScoreFile(mContext);
			mGraphsEnemis = new GraphsEnemis(mContext,this);
			mGraphsMenu = new GraphsMenu(mContext,this);
			mGraphsArea = new GraphsArea(this, mContext);
			mGraphsPlayer = new GraphsPlayer(mContext, mGraphsEnemis, this);
			mGraphsHUD = new GraphsHUD(mContext, this);
			
			mScoreFile.loadOptions();
			mSounds.setSound(mScoreFile.mSound);
			mXPlayer = mGraphsPlayer.x;
			mYPlayer = mGraphsPlayer.y;			
		}

		/**
		 * Holds the surface lock while the helpers are built.
		 */
		public void doStart() {
			synchronized (mSurfaceHolder) {
				initObj();
			}
		}

		public void setSound(boolean pValue) {
			mSound = pValue;
		}

		public void setVibration(boolean pValue) {
			mVibration = pValue;
		}

		/**
		 * Acts only during active play and only once per pause; mPause is the flag that stops
		 * updateGame from advancing the game.
		 */
		public void pause() {
			synchronized (mSurfaceHolder) {
				if (mControl && !mPause) {
					setState(STATE_PAUSE);			
					mPause = true;
				}
			}
		}

		public void win() {
			synchronized (mSurfaceHolder) {

			}
		}

		@Override
		public void run() {
			// Content loads on a second thread, so this loop keeps locking and posting empty
			// frames until mLoadedContent turns true.
			LoadThread loadT = new LoadThread(GameThread.this); 
			loadT.start();
			// Minimum gap in ms between updates. For example, if the last update ran at t=1000,
			// passes at 1010 and 1029 only draw, and the first pass at 1030 or later updates.
			final int UPDATE = 30;
			
			long mTimerUpdate = System.currentTimeMillis();
			long mTimerRunning = System.currentTimeMillis();
			
			while (mRun) {
				Canvas c = null;
				try {
					// lockCanvas returns null while the surface is not ready; the null check skips
					// that pass.
					c = mSurfaceHolder.lockCanvas(null);
					if (mLoadedContent && c != null) {
						synchronized (mSurfaceHolder) {
							mTimerRunning = System.currentTimeMillis();

				            if (mTimerRunning >= (UPDATE + mTimerUpdate))
				            {
				            	updateGame();	
				            	mTimerUpdate = System.currentTimeMillis();
				            }
				            
				            // Clears the previous frame before the helpers paint over it.
				            c.drawColor(Color.BLACK);
							
							doDraw(c);

						}
					}
				} finally {
					// Posting in finally releases the locked canvas even if an update or draw
					// throws; otherwise the surface would stay locked.
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}			
			}		
		}
		
		
		/**
		 * Runs doStart off the render thread and sets mLoadedContent only after it returns, so the
		 * loop and input never reach half-built helpers.
		 */
		public class LoadThread extends Thread {
			private GameThread mGameThread;
			
			public LoadThread(GameThread gameThread) {
				mGameThread = gameThread;
			}
			@Override
			public void run() {
				mGameThread.doStart();
				mGameThread.mLoadedContent = true;
			}
		}

		 
		public void setRunning(boolean b) {
			mRun = b;
		}

		public void setState(int mode) {
			synchronized (mSurfaceHolder) {
				setState(mode, null);
			}
		}
		
		public int getStateT() {
			return mMode;
		}

		public void setState(int mode, CharSequence message) {
			synchronized (mSurfaceHolder) {
				mMode = mode;
			}
		}

		public void setSurfaceSize(int width, int height) {
			synchronized (mSurfaceHolder) {
				
			}
		}

		/**
		 * mPause is cleared only if mMode is STATE_PAUSE, meaning pause() ran. A pause toggled
		 * with the menu key leaves mMode unchanged, so it survives regaining window focus.
		 */
		public void unpause() {
			// Move the real time clock up to now
			synchronized (mSurfaceHolder) {
				mLastTime = System.currentTimeMillis() + 100;
				if (mMode == STATE_PAUSE) mPause = false;
			}
			setState(STATE_RUNNING);
		}
		
		/**
		 * Call order sets the layering: the area first, the HUD last, and the typed name on top
		 * during score entry. An exception from any helper drops the rest of that frame.
		 */
		private void doDraw(Canvas canvas) {
			synchronized (mSurfaceHolder) {
				if(mMenuDraw == true){					
					mGraphsMenu.DrawMenu(canvas);						
				}
				else{
					try{
						mGraphsArea.DrawArea(canvas);	
						mGraphsEnemis.DrawEnemis(canvas);
						mGraphsPlayer.DrawPlayer(canvas);
						mGraphsEnemis.DrawAsteroids(canvas);
						mGraphsPlayer.DrawShoots(canvas);
						mGraphsEnemis.DrawBonus(canvas);
						mGraphsHUD.DrawHUD(canvas);
						if(EnterScore == true){
							canvas.drawText(mPlayerName, 75, 50, mPaintText);
						}
					}
					catch(Exception e){}
				}
			}
			
		}
		private void updateGame() {
				long now = System.currentTimeMillis();

				// Returns while now is still before mLastTime; this is how the 100 ms hold set by
				// unpause takes effect.
				if (mLastTime > now) {
					return;
				}
	
				mLastTime = now;
	
				synchronized (mSurfaceHolder) {
					if(mMenuDraw == true){
						mGraphsMenu.UpdateMenu();
					}
					else{
						try {
							if(!mPause){
								mGraphsArea.UpdateArea();
								mGraphsPlayer.UpdateShoots();
								mGraphsEnemis.UpdateEnemis();
								mGraphsEnemis.UpdateBonus();
								mGraphsEnemis.UpdateAsteroids();
								mGraphsPlayer.UpdateBonusEffect();
							}
						} catch (Exception e) {	}	
					}			
				}
		}
		
		/**
		 * Ends play: marks GameOver and clears mControl, so touches stop steering the player.
		 */
		public void killPlayer(){
			mGraphsPlayer.killPlayer();
			GameOver = true;
			mSounds.playSound(3);	
			mControl = false;
		}
		
		public void launchGame(){
			mControl = true;
		}
		
		/**
		 * Resets to a fresh game, not the menu: mMenuDraw is left as it is, so a tap on the score
		 * list goes straight back to play with mControl false.
		 */
		public void Retry(){
			mCurrentLevel = 0;
			mCurrentScore = 0;
			EnterScore =  false;
			mControl = false;
			GameOver = false;
			mPause = false;
			ShowScores = false;
			mMenuDrawBestScores = false;
			mMenuDrawOptions = false;						
			mPlayerName = "";		
			
			mGraphsArea.restart();
			mGraphsPlayer.restart();
			mGraphsEnemis.restart();
			mGraphsHUD.restart();
			
			mSounds.playSound(7);	
		}
		
		public boolean playerShielded(){
			return mGraphsPlayer.isShielded();
		}

		public Bundle saveState(Bundle map) {
			synchronized (mSurfaceHolder) {
			}
			return map;
		}

		/**
		 * Picks one screen by precedence: menu, then a dead player before any score screen, then
		 * name entry, then the score list, then play. Mostly only ACTION_DOWN has an effect.
		 */
		public void onTouchEvent(MotionEvent event) {
			int action = event.getAction();
			float x = event.getX();
			float y = event.getY();
			
			try{
				if(mMenuDraw){
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						if(mMenuDrawBestScores){
							mMenuDrawBestScores = false;
						}
						else if(mMenuDrawOptions){
							// Options hit boxes are fixed pixel rectangles that do not depend on
							// the surface size passed to setSurfaceSize.
							if(x > 10 && x < 130 && y > 30 && y < 60){
								mScoreFile.mSound = !mScoreFile.mSound; 
								mSounds.playSound(4);	
							}
							if(x > 340 && x < 460 && y > 280 && y < 310){
								mScoreFile.saveOptions();
								mSounds.playSound(4);	
								mSounds.setSound(mScoreFile.mSound);
								mMenuDrawOptions = false;
							}
						}
						else{
							// Menu buttons are tested by y only: 145–180 play, 188–223 best
							// scores, 230–266 options and 275–310 quit. A tap in a gap, such as
							// y=185, does nothing.
							if(y > 145 && y < 180){
								mSounds.playSound(7);	
								mMenuDraw = false;
								if(getAdsController() != null){
									getAdsController().hideAdsBanner();
								}
							}
							else if(y > 188 && y < 223){
								//BEST SCORE
								mSounds.playSound(4);	
								mScoreFile.load();
								mMenuDrawBestScores = true;
							}
							else if(y > 230 && y < 266){
								mSounds.playSound(4);	
								//OPTIONS
								mMenuDrawOptions = true;
							}
							else if(y > 275 && y < 310){
								//QUIT
								System.exit(0);
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					}
					
				}
				else if(mGraphsPlayer.mDead && !EnterScore && !ShowScores){
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						mScoreFile.load();					
						if(mScoreFile.isScorable(mCurrentScore)){
							//SCORE A SAISIR
							EnterScore = true;							
						}
						else{
							//SCORE NON SAISISSABLE DC ON LE LIT
							ShowScores = true;
							if(getAdsController() != null){
								getAdsController().showFullAds();
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					}
				}
				else if(EnterScore){
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						// The name is capped at 25 characters. Keys are roughly 40-pixel boxes in
						// three QWERTY rows; for example, a tap at (60,120) falls inside 53–93 ×
						// 95–145 and appends W.
						if(mPlayerName.length() < 25){
							if(x > 3 && x < 43 && y > 95 && y < 145){		mPlayerName += "Q"; mSounds.playSound(4);	}	
							else if(x > 53 && x < 93 && y > 95 && y < 145){	mPlayerName += "W";	mSounds.playSound(4);}
							else if(x > 101 && x < 141 && y > 95 && y < 145){	mPlayerName += "E"; mSounds.playSound(4);}
							else if(x > 149 && x < 189 && y > 95 && y < 145){	mPlayerName += "R"; mSounds.playSound(4);}
							else if(x > 197 && x < 237 && y > 95 && y < 145){	mPlayerName += "T";	mSounds.playSound(4);}
							else if(x > 246 && x < 286 && y > 95 && y < 145){	mPlayerName += "Y"; mSounds.playSound(4);}
							else if(x > 295 && x < 335 && y > 95 && y < 145){	mPlayerName += "U"; mSounds.playSound(4);}
							else if(x > 343 && x < 383 && y > 95 && y < 145){	mPlayerName += "I"; mSounds.playSound(4);}
							else if(x > 392 && x < 432 && y > 95 && y < 145){	mPlayerName += "O";	mSounds.playSound(4);}
							else if(x > 439 && x < 479 && y > 95 && y < 145){	mPlayerName += "P";	mSounds.playSound(4);}
							else if(x > 26 && x < 66 && y > 155 && y < 205){	mPlayerName += "A"; mSounds.playSound(4);}
							else if(x > 75 && x < 115 && y > 155 && y < 205){	mPlayerName += "S";	mSounds.playSound(4);}
							else if(x > 123 && x < 163 && y > 155 && y < 205){	mPlayerName += "D"; mSounds.playSound(4);}
							else if(x > 172 && x < 212 && y > 155 && y < 205){	mPlayerName += "F";	mSounds.playSound(4);}
							else if(x > 221 && x < 261 && y > 155 && y < 205){	mPlayerName += "G";	mSounds.playSound(4);}
							else if(x > 269 && x < 309 && y > 155 && y < 205){	mPlayerName += "H";	mSounds.playSound(4);}
							else if(x > 320 && x < 359 && y > 155 && y < 205){	mPlayerName += "J"; mSounds.playSound(4);}
							else if(x > 368 && x < 408 && y > 155 && y < 205){	mPlayerName += "K";	mSounds.playSound(4);}
							else if(x > 415 && x < 455 && y > 155 && y < 205){	mPlayerName += "L";	mSounds.playSound(4);}
							else if(x > 3 && x < 43 && y > 214 && y < 264){		mPlayerName += "Z"; mSounds.playSound(4);}
							else if(x > 51 && x < 91 && y > 214 && y < 264){	mPlayerName += "X"; mSounds.playSound(4);}
							else if(x > 101 && x < 141 && y > 214 && y < 264){	mPlayerName += "C";	mSounds.playSound(4);}	
							else if(x > 149 && x < 189 && y > 214 && y < 264){	mPlayerName += "V"; mSounds.playSound(4);}
							else if(x > 197 && x < 237 && y > 214 && y < 264){	mPlayerName += "B";	mSounds.playSound(4);}
							else if(x > 246 && x < 286 && y > 214 && y < 264){	mPlayerName += "N"; mSounds.playSound(4);}
							else if(x > 295 && x < 335 && y > 214 && y < 264){	mPlayerName += "M"; mSounds.playSound(4);}
						}
						// Delete and confirm are tested outside the length cap, so a 25-character
						// name can still be trimmed or saved. Confirm saves the name even when it
						// is empty.
						if(x > 45 && x < 120 && y > 271 && y < 298){
							if(mPlayerName.length() > 0){
								mSounds.playSound(4);	
								mPlayerName = mPlayerName.substring(0, mPlayerName.length()-1);
							}
						}
						else if(x > 306 && x < 391 && y > 270 && y < 297){
							mSounds.playSound(4);
							mScoreFile.addScore(mPlayerName, mCurrentScore);
							EnterScore = false;
							ShowScores = true;
							if(getAdsController() != null){
								getAdsController().showFullAds();
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					}
				}
				else if(ShowScores){
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						mSounds.playSound(4);	
						// Retry runs under the surface lock so no update or draw pass sees the
						// helpers halfway through a restart.
						synchronized (mSurfaceHolder) {
							Retry();
						}
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					}
				}
				else{
					if(mControl && !mGraphsPlayer.mDead && !mPause){
						// Only touches with y between 35 and 305 steer; outside that band, even
						// ACTION_UP is ignored.
						if(y > 35 && y < 305){
							switch (action) {
							case MotionEvent.ACTION_DOWN:
								// Passes a 60×50 box at the touch point and a 60×40 box at the
								// stored player position to DATA.isCollided; only a hit starts
								// dragging.
								if(DATA.isCollided((int)x, (int)y, 60,50, mXPlayer,mYPlayer,60,40)){
									mPilote = true;
								}
								break;
							case MotionEvent.ACTION_MOVE:			
								if(mPilote){
									// Moves are applied only after a successful grab, with the
									// touch point shifted by +50 in x and −16 in y.
									mGraphsPlayer.UpdatePlayer((int)x+50, (int)y-16);
								}
								break;
							case MotionEvent.ACTION_UP:
								mPilote = false;
								break;
							}
						}						
					}	
				}			
				
				// Throttle touch handling
				try
				{
					// Sleeps the calling thread for 32 ms after each event. When the event comes
					// from GameView.onTouchEvent, that is the UI thread, which limits how often
					// moves are handled.
					Thread.sleep(32);
				} catch (InterruptedException e) {	}
					
			}
			catch(Exception e){}
		}

		/**
		 * The menu key toggles pause only during live play and also drops any drag. The back key
		 * returns to the menu without resetting the game and shows the banner.
		 */
		public void onKeyEvent(int keyCode, KeyEvent msg) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				if(mControl && !mGraphsPlayer.mDead){				
					mPause = !mPause;
					mPilote = false;
				}
				break;
			case KeyEvent.KEYCODE_BACK:
				mMenuDraw = true;
				if(getAdsController() != null){
					getAdsController().showAdsBanner();
				}
				break;
			}
		}

	}
	/**
	 * Builds the game thread without starting it; surfaceCreated starts it once the surface
	 * exists.
	 */
	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);

		SurfaceHolder holder = getHolder();
		holder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
		holder.addCallback(this);
		
		thread = new GameThread(holder, context, new Handler() {
			@Override
			public void handleMessage(Message m) {
			}
		});
		
		control = new Control(thread);
		setFocusable(true);
		setFocusableInTouchMode(true);
		
	}
	
	public GameThread getThread() {
		return thread;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true keeps the rest of the gesture (move, up) coming to this view, even while
		// content is still loading.
		if (thread == null) {
			return false;
		} else{
			if(thread.mLoadedContent) {
				thread.onTouchEvent(event);
			}
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Once a thread exists, every key is reported as handled, whether or not content has
		// loaded.
		if (thread == null) {
			return false;
		} else{

			if(thread.mLoadedContent) {
				thread.onKeyEvent(keyCode, event);
			}
		}
		return true;
	}

	/**
	 * Standard window-focus override. Notice focus lost so we can pause on
	 * focus lost. e.g. user switches to take a call.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Losing focus pauses only during active play, since pause() checks mControl.
		if (!hasWindowFocus) {
			if (thread != null)
				thread.pause();
		}
		else if (thread != null)
			thread.unpause();
	}

	/* Callback invoked when the surface dimensions change. */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		thread.setSurfaceSize(width, height);
	}

	/*
	 * Callback invoked when the Surface has been created and is ready to be
	 * used.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		// After surfaceDestroyed has nulled the thread, a new one is built here. It starts in
		// STATE_READY and reloads all content through its own LoadThread.
		if (thread == null) {
			thread = new GameThread(holder, mContext, new Handler() {
				@Override
				public void handleMessage(Message m) {
				}
			});
			thread.setState(GameThread.STATE_READY);
		}
		thread.setRunning(true);
		setFocusable(true);
		// start() must run only on a thread that has never been started; this depends on
		// surfaceDestroyed having cleared the old one.
		thread.start();
	}	

	/*
	 * Callback invoked when the Surface has been destroyed and must no longer
	 * be touched. WARNING: after this method returns, the Surface/Canvas must
	 * never be touched again!
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (thread != null) {
			boolean retry = true;
			thread.setRunning(false);
			// Retries the join after each interrupt until the render loop has exited, so no canvas
			// is locked after this callback returns.
			while (retry) {
				try {
					thread.join();
					retry = false;
				} catch (InterruptedException e) {}
			}
		thread = null;
		}
	}
	
	public IAdsController getAdsController() {
		return adsController;
	}

	/**
	 * GameThread reads the controller through getAdsController at each ad point, so one set later
	 * applies from the next ad call on.
	 */
	public void setAdsController(IAdsController adsController) {
		this.adsController = adsController;
	}


}
