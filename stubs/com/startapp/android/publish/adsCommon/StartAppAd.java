// Stand-in for StartApp's StartAppAd: "loads" at once and "shows" by hiding again at once.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

	private boolean ready = false;

	public StartAppAd(Context context) {
	}

	/** There is no splash ad to turn off. */
	public static void disableSplash() {
	}

	public void loadAd() {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * A ready ad is used up: adDisplayed then adHidden run before this returns. Otherwise
	 * adNotDisplayed runs.
	 */
	public void showAd(AdDisplayListener listener) {
		boolean shown = ready;
		ready = false;
		if (listener == null) {
			return;
		}
		if (shown) {
			listener.adDisplayed(this);
			listener.adHidden(this);
		} else {
			listener.adNotDisplayed(this);
		}
	}
}
