// Stand-in for Google's ads SDK, which is not served here: a plain ViewGroup that loads and
// shows no ad, so that the ad cards of the lists can be built and laid out.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The SDK class also takes an ad size and an ad unit id and loads through loadAd, but this stub
 * has none of these.
 */
public class NativeExpressAdView extends FrameLayout {

	public NativeExpressAdView(Context context) {
		super(context);
	}
}
