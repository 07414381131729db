// Stand-in for Google Mobile Ads' InterstitialAd: loadAd loads one full-screen ad, show shows it
// and uses it up (counted in getShowCount, as no ad screen exists here).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;
	private int shown;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = adUnitId != null;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		shown++;
	}

	/** How many ads were shown. */
	public int getShowCount() {
		return shown;
	}
}
