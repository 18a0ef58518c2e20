/*
 * Stand-in for Google Mobile Ads' banner view: an ad service is not rebuilt here.
 * A plain View that layouts can hold; it serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// No ad is served.
	public void loadAd(AdRequest request) {
	}
}
