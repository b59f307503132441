// Stand-in for the ads SDK, which no registry reached here serves: an ad is ready on the main
// thread's next pass after loadAd, and show() uses it up and reports it closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignores the ID, unlike the SDK, which throws when loadAd is called before an ad unit ID is
	 * set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Never fails and calls no listener, unlike the SDK, which reports onAdLoaded or
	 * onAdFailedToLoad.
	 */
	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			// Reports the close without ever showing an ad or calling onAdOpened, both of which
			// the SDK does first.
			listener.onAdClosed();
		}
	}
}
