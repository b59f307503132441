// Stand-in for the ads SDK, which no registry reached here serves.
package com.google.android.gms.ads;

/**
 * Has only onAdClosed, unlike the SDK's AdListener, which also has load and failure callbacks.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
