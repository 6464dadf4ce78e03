// Stand-in for Google Play services' GoogleApiClient: only a connected flag, no service behind it.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private volatile boolean connected = false;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
