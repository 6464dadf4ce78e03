// Stand-in for Google Mobile Ads' AdRequest: an empty request token.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		/** Test device ids only matter to a real ad server, so they are not kept. */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
