// Stand-in for Google Mobile Ads (not rebuilt): a full-screen ad, closed as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener mListener;
	private boolean mLoaded;
	public int mShown;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String id) {}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
		++mShown;
		// Closed at once here; real ads close when the user closes them.
		if(mListener != null) mListener.onAdClosed();
	}
}
