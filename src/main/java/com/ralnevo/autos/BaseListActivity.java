package com.ralnevo.autos;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;

import com.ralnevo.helper.Preferences;
import com.ralnevo.model.Entity;

import java.util.List;

/**
 * Base of every screen but the settings: it receives the server's answers through setUIData, binds
 * the top panel shared by all layouts (title, icon, search, settings and about) and applies the
 * orientation and background chosen in the settings.
 */
public abstract class BaseListActivity extends Activity implements View.OnClickListener {

	/**
	 * Requested orientations by the value of the orientation setting: automatic, landscape,
	 * portrait.
	 */
	private static final int[] ORIENTATIONS = { ActivityInfo.SCREEN_ORIENTATION_USER,
			ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT };

	/**
	 * Background drawables by the value of the background setting.
	 */
	private static final int[] BACKGROUNDS = { R.drawable.background_grey, R.drawable.background_blue,
			R.drawable.background_sand };

	public abstract void setUIData(List<Entity> entities);

	protected abstract void setIconForTopPanel();

	protected abstract void setTitleForTopPanel();

	protected void bindControlsTopPanel() {
		setIconForTopPanel();
		setTitleForTopPanel();
		findViewById(R.id.buttonSearch).setOnClickListener(this);
		findViewById(R.id.buttonSettings).setOnClickListener(this);
		findViewById(R.id.buttonAbout).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, so a change made in the settings shows on return.
		int orientation = Preferences.getOrientation(this);
		if (orientation >= 0 && orientation < ORIENTATIONS.length) {
			setRequestedOrientation(ORIENTATIONS[orientation]);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonSearch: {
			EditText searchField = (EditText) findViewById(R.id.editTextSearch);
			Intent intent = new Intent(this, SearchResultActivity.class);
			intent.putExtra(SearchResultActivity.PARAM_SEARCH_QUERY, searchField.getText().toString().trim());
			startActivity(intent);
		}
			break;

		case R.id.buttonSettings:
			startActivity(new Intent(this, SettingsActivity.class));
			break;

		case R.id.buttonAbout:
			startActivity(new Intent(this, AboutActivity.class));
			break;

		default:
			break;
		}
	}

	/**
	 * The drawable of the background chosen in the settings.
	 */
	protected int getBackground() {
		return BACKGROUNDS[Preferences.getBackground(this)];
	}
}
