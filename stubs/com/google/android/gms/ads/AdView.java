// Stand-in for Google Mobile Ads (not rebuilt): a banner that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener mListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	// The ad "arrives" later, on the UI thread
	public void loadAd(AdRequest request) {
		// Always reports loaded; real banners can fail.
		post(new Runnable() {
			public void run() {
				if(mListener != null) mListener.onAdLoaded();
			}
		});
	}
}
