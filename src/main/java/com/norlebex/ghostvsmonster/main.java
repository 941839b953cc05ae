/*
 * Hosts the game view full screen and acts as the ads controller the game uses to show or hide a
 * top banner and to show an interstitial. onCreate builds the layout, loads the banner and
 * interstitial with one shared request, hands itself to the view, turns on sound and vibration,
 * then sets the ready state. The banner and interstitial methods post their view changes to the UI
 * thread through runOnUiThread.
 */
package com.norlebex.ghostvsmonster;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class main extends Activity implements IAdsController{
	private GameView.GameThread	mGameThread;
    private GameView  mGameView;
    private AdView adView;
    private InterstitialAd interstitial;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The title removal and fullscreen flag are set before setContentView, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // Hardware volume keys then adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.maingame);
        
        mGameView = findViewById(R.id.game);
        // The thread is taken from the inflated view, so this must come after setContentView.
        mGameThread = mGameView.getThread();
        
        // Look up the AdView as a resource and load a request.
    	adView = this.findViewById(R.id.adView);
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	
    	// Once a banner loads, its layout params are reset to wrap content pinned at the top.
    	adView.setAdListener(new AdListener() {
    	    @Override
    	    public void onAdLoaded() {
    	        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, 
                LayoutParams.WRAP_CONTENT, 
                Gravity.TOP);
                adView.setLayoutParams(params);
    	        super.onAdLoaded();
    	    }
    	});
    	
    	//Full Ads Initialisation
    	interstitial = new InterstitialAd(this);
    	interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    	interstitial.loadAd(adRequest);
    	// Loading a fresh request after each close keeps the next interstitial ready for
    	// showInterstitial.
    	interstitial.setAdListener(new AdListener() {
    	    @Override
    	    public void onAdClosed() {
    	        super.onAdClosed();
    	        AdRequest adRequest2 = new AdRequest.Builder().build();
    	        interstitial.loadAd(adRequest2);
    	    }
    	});
    	
    	mGameView.setAdsController(this);
 	   
    	mGameThread.setSound(true);
    	mGameThread.setVibration(true);
    	
    	//Init
        mGameThread.setState(GameView.GameThread.STATE_READY);
    }
    
    /**
     * If no interstitial has finished loading, the call does nothing.
     */
    private void showInterstitial() {
    	// Show the ad if it's ready.
    	if (interstitial.isLoaded()) {
    		interstitial.show();
    	}
    }

	@Override
	public void showAdsBanner() {
		 this.runOnUiThread(new Runnable() {
	         public void run() {
	        	 FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
		         LayoutParams.WRAP_CONTENT, 
		         LayoutParams.WRAP_CONTENT, 
		         Gravity.TOP);
		         adView.setLayoutParams(params);
		         adView.setVisibility(View.VISIBLE);
	         }
		 });
	}

	@Override
	public void hideAdsBanner() {
		this.runOnUiThread(new Runnable() {
	        public void run() {
	        	// INVISIBLE keeps the banner's space in the layout, unlike GONE.
	        	adView.setVisibility(View.INVISIBLE);
	        }
		});
		 
	}

	@Override
	public void showFullAds() {
		this.runOnUiThread(new Runnable() {
	        public void run() {
	        	showInterstitial();
	        }
		});
	}
    
}
