// Stand-in for Google Mobile Ads' AdView: an empty view that loads nothing and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private boolean loaded = false;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Marks the banner loaded; no request leaves the device. */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Drops the banner; safe to call more than once. */
	public void destroy() {
		loaded = false;
	}
}
