// Stand-in for Google Mobile Ads (not rebuilt): the listener of an ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {}

	public void onAdClosed() {}
}
