package com.ralnevo.helper;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ralnevo.autos.R;

/**
 * Reads the settings of pref_general. A ListPreference keeps its value as a string.
 */
public class Preferences {

	/**
	 * 0 automatic, 1 landscape, 2 portrait.
	 */
	public static int getOrientation(Context context) {
		return read(context, R.string.pref_key_orientation, R.string.pref_default_orientation);
	}

	/**
	 * The text size in sp, for TextView.setTextSize.
	 */
	public static int getFontSize(Context context) {
		return read(context, R.string.pref_key_font_size, R.string.pref_default_font_size);
	}

	/**
	 * The index of the chosen background in the background_values array.
	 */
	public static int getBackground(Context context) {
		return read(context, R.string.pref_key_background, R.string.pref_default_background);
	}

	private static int read(Context context, int key, int defaultValue) {
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
				.getString(context.getString(key), context.getString(defaultValue)));
	}
}
