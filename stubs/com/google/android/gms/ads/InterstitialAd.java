/*
 * Stand-in for Google Mobile Ads' full-screen ad: an ad service is not rebuilt here.
 * It serves no ads: loadAd never reaches the listener and show shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public void show() {
	}
}
