/*
 * Stand-in for the ad service's banner view: no ad is fetched or shown. It is a plain text view
 * that the layouts style as a visible placeholder where the banner stands.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
