// Stand-in for StartApp's StartAppSDK: there is no ad SDK to start.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

	public static void init(Context context, String appId, boolean returnAdsEnabled) {
	}
}
