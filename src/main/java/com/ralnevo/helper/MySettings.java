package com.ralnevo.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralnevo.autos.R;

/**
 * The app's own counters, kept beside the user's settings: how often the app has started and
 * whether the review prompt has been answered (0 not yet).
 */
public class MySettings {
	private static final String COUNT_STARTS = "count_starts";
	private static final String SHOW_REVIEW = "show_review";

	/**
	 * Writes the defaults of pref_general for every setting that has no value yet.
	 */
	public static void setDefaultSettings(Context context) {
		PreferenceManager.setDefaultValues(context, R.xml.pref_general, false);
	}

	public static int getCountStarts(Context context) {
		return preferences(context).getInt(COUNT_STARTS, 0);
	}

	public static void setCountStarts(Context context, int countStarts) {
		preferences(context).edit().putInt(COUNT_STARTS, countStarts).apply();
	}

	public static int getShowReview(Context context) {
		return preferences(context).getInt(SHOW_REVIEW, 0);
	}

	public static void setShowReview(Context context, int showReview) {
		preferences(context).edit().putInt(SHOW_REVIEW, showReview).apply();
	}

	private static SharedPreferences preferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}
