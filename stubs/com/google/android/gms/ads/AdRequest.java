/*
 * Stand-in for Google Mobile Ads' ad request: an ad service is not rebuilt here.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
