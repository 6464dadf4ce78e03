// Stand-in for Google Mobile Ads' AdView: an empty view that loads nothing and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No request leaves the device. */
	public void loadAd(AdRequest request) {
	}

	/** Safe to call more than once. */
	public void destroy() {
	}
}
