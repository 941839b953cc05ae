/*
 * Three ad calls: show or hide a banner, and show a full-screen ad.
 */
package com.norlebex.ghostvsmonster;

public interface IAdsController {
	public void showAdsBanner();
	public void hideAdsBanner();
	public void showFullAds();
}
