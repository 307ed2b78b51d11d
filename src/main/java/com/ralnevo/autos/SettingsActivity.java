/*
 * Shows the general preferences screen from XML and locks the screen orientation to the one chosen
 * in the app's preferences.
 */
package com.ralnevo.autos;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ralnevo.helper.Preferences;

public class SettingsActivity extends PreferenceActivity {
	private static final boolean ALWAYS_SIMPLE_PREFS = false;


	

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		setupSimplePreferencesScreen();
		int orientation = Preferences.getOrientation(this);
		// 0 lets the user's rotation setting decide, 1 forces landscape and 2 forces portrait; any
		// other value leaves the requested orientation unchanged.
		switch(orientation){
		case 0:
			//Automatic
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
			break;
		case 1:
			//Landscape
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case 2:
			//Portrait
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;			
		}
		
	}
	
	/**
	 * Loads the settings from XML using the older PreferenceActivity API.
	 */
	private void setupSimplePreferencesScreen() {
		addPreferencesFromResource(R.xml.pref_general);
	}

}
