// Stand-in for Google Mobile Ads' AdListener: callbacks an InterstitialAd stand-in fires.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
