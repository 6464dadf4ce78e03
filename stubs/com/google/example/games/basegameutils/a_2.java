// Stand-in for the Play Games sign-in helper (its obfuscated names kept): every sign-in request
// succeeds at once, with no account, prompt or server.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class a_2 {

	/** Sign-in listener: a() on success, b() on failure. */
	public interface b_2 {
		void a();

		void b();
	}

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final GoogleApiClient client = new GoogleApiClient();
	private boolean signedIn = false;
	private b_2 listener;

	public a_2(Activity activity, int clientFlags) {
	}

	/** The sign-in-without-prompt flag: the stand-in never prompts, so it changes nothing. */
	public void a(boolean withoutPrompt) {
	}

	/** Setup: the listener told about sign-in results. */
	public void a(b_2 listener) {
		this.listener = listener;
	}

	/** onStart: reconnects a user who signed in earlier; nothing while signed out. */
	public void a(Activity activity) {
		if (signedIn && !client.isConnected()) {
			client.connect();
			postSucceeded();
		}
	}

	/** onStop: drops the connection, keeping the signed-in state for the next onStart. */
	public void g() {
		client.disconnect();
	}

	/** Sign-out. */
	public void i() {
		signedIn = false;
		client.disconnect();
	}

	public GoogleApiClient d() {
		return client;
	}

	public boolean f() {
		return client.isConnected();
	}

	/** The user's sign-in request: connects now, and posts the listener's a() to the main looper. */
	public void a() {
		signedIn = true;
		client.connect();
		postSucceeded();
	}

	/** Activity result: the stand-in opens no sign-in screen, so nothing comes back to it. */
	public void a(int requestCode, int responseCode) {
	}

	private void postSucceeded() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a();
				}
			}
		});
	}
}
