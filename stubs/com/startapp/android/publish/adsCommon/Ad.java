// Stand-in for StartApp's Ad: the ad handed to display listeners.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
