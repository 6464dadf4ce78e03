// Stand-in for Facebook's AppEventsLogger: logs event names locally, sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {

	private static final String TAG = "AppEventsLogger";
	private static final List<String> loggedEvents = new ArrayList<String>();

	private AppEventsLogger() {
	}

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logEvent(String eventName) {
		Log.i(TAG, eventName);
		synchronized (loggedEvents) {
			loggedEvents.add(eventName);
		}
	}

	/** Every event name logged so far, oldest first (a copy). */
	public static List<String> getLoggedEvents() {
		synchronized (loggedEvents) {
			return new ArrayList<String>(loggedEvents);
		}
	}
}
