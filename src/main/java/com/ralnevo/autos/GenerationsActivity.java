/*
 * Lists the generations of the model currently selected in MyApp, with the selected mark's image
 * as the icon and the model's title as the subtitle. onCreate loads the layout, an ad banner and
 * the top panel. Each onResume, when the device is online, asks Controller for generations by the
 * current mark and model ids through a GenerationConverter. setUIData shows a list of entities
 * through a ListViewGenerations adapter. onPause saves the scroll place in MyApp and setUIData
 * puts it back, so the list keeps its place across pauses and reloads.
 */
package com.ralnevo.autos;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.ralnevo.MyApp;
import com.ralnevo.controller.Controller;
import com.ralnevo.controls.ListViewGenerations;
import com.ralnevo.helper.Converter;
import com.ralnevo.helper.GenerationConverter;
import com.ralnevo.helper.Utils;
import com.ralnevo.model.Entity;
import com.ralnevo.model.Mark;
import com.ralnevo.model.Model;

import java.util.List;

public class GenerationsActivity extends BaseListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_generations);
		// show ad
		MobileAds.initialize(getApplicationContext(),
				getString(R.string.id_admob));

		AdView mAdView = (AdView) findViewById(R.id.adView4);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		//ad end
		bindControlsTopPanel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When offline, only the error dialog is shown: nothing is fetched and the background is
		// not set, so the list keeps whatever it already showed.
		if (!Utils.isOnline(this)) {
			Utils.showDialog(this, getString(R.string.error),
					getString(R.string.no_network),
					getString(R.string.close));
		} else {
			LinearLayout currentLayout = (LinearLayout) findViewById(R.id.container3);
			int res = getBackground();
			currentLayout.setBackgroundResource(res);

			Converter converter = new GenerationConverter();
			MyApp appState = ((MyApp) getApplicationContext());
			Mark CurrentMark = appState.getCurrentMark();
			Model CurrentModel = appState.getCurrentModel();
			// The fetch runs on every resume, not only on creation, so coming back to this screen
			// loads the list again.
			Controller.getGenerations(this, converter, CurrentMark.getId(), CurrentModel.getId());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		ListView list = (ListView) findViewById(R.id.listGenerations);
		// The first visible row plus the pixel offset of its top edge are both needed to restore
		// the exact place, not just the nearest row.
		int listGenerationsPosition = list.getFirstVisiblePosition();
		View view = list.getChildAt(0);
		// getChildAt(0) is null while the list has no rows, so the offset falls back to 0; for
		// example, row 12 scrolled 30px off the top saves 12 and -30.
		int listGenerationsTop = (view == null) ? 0 : view.getTop();
		((MyApp) this.getApplicationContext())
				.setListGenerationsPosition(listGenerationsPosition);
		((MyApp) this.getApplicationContext())
				.setListGenerationsTop(listGenerationsTop);
	}

	public void setUIData(List<Entity> entities) {
		ListView listViewGenerations = (ListView) findViewById(R.id.listGenerations);
		// Old rows are removed before the new adapter is set, so views from the previous load are
		// not kept.
		listViewGenerations.removeAllViewsInLayout();
		ListViewGenerations adapter = new ListViewGenerations(this, entities);
		listViewGenerations.setAdapter(adapter);
		// Reapplies the saved place, so 12 and -30 put row 12 back with 30px hidden above the list
		// top.
		listViewGenerations.setSelectionFromTop(((MyApp) this
				.getApplicationContext()).getListGenerationsPosition(),
				((MyApp) this.getApplicationContext()).getListGenerationsTop());
	}

	@Override
	protected void setIconForTopPanel() {
		MyApp appState = ((MyApp) getApplicationContext());
		Mark CurrentMark = appState.getCurrentMark();
		ImageView imageView = (ImageView) findViewById(R.id.imageIconActivity);
		// Loads the mark's image from its URL into the top panel icon.
		UrlImageViewHelper.setUrlDrawable(imageView,
				CurrentMark.getUrlImage());
	}

	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		// The first line gets a fixed caption and the second line gets the current model's title.
		titleActvity.setText(getString(R.string.title_generation));
		MyApp appState = ((MyApp) getApplicationContext());
		Model CurrentModel = appState.getCurrentModel();
		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);
		titleActvity.setText(CurrentModel.getTitle());
	}
}
