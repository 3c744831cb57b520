/* Stand-in for Google mobile ads; see README. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Loads in the background; show() uses up a loaded ad and warns when there is none. */
public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) { }

	public void setAdUnitId(String id) { }

	public void loadAd(AdRequest request) {
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() { loaded = true; }
		});
	}

	public void show() {
		if (!loaded)
			Log.w("Ads", "The interstitial has not loaded.");
		loaded = false;
	}
}
