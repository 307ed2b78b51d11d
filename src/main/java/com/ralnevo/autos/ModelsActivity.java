/*
 * Lists the models of the mark currently selected in MyApp, with that mark's image as the icon and
 * its title as the subtitle. Each onResume, when the device is online, asks Controller for models
 * by the current mark id through a ModelConverter. setUIData shows a list of entities through a
 * ListViewModels adapter. The scroll place is stored in MyApp on pause and reapplied whenever data
 * is set. A current mark must be set in MyApp before this screen starts, because onResume and both
 * panel methods dereference it.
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
import com.ralnevo.controls.ListViewModels;
import com.ralnevo.helper.Converter;
import com.ralnevo.helper.ModelConverter;
import com.ralnevo.helper.Utils;
import com.ralnevo.model.Entity;
import com.ralnevo.model.Mark;

import java.util.List;

public class ModelsActivity extends BaseListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_models);
		// show ad
		MobileAds.initialize(getApplicationContext(),
				getString(R.string.id_admob));

		AdView mAdView = (AdView) findViewById(R.id.adView9);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		//ad end
		bindControlsTopPanel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When offline, only the error dialog is shown: there is no fetch and no background
		// change.
		if (!Utils.isOnline(this)) {
			Utils.showDialog(this, getString(R.string.error),
					getString(R.string.no_network),
					getString(R.string.close));
		} else {
			LinearLayout currentLayout = (LinearLayout) findViewById(R.id.container2);
			int res = getBackground();
			currentLayout.setBackgroundResource(res);

			Converter converter = new ModelConverter();
			MyApp appState = ((MyApp) getApplicationContext());
			Mark CurrentMark = appState.getCurrentMark();
			// Only the mark id is needed at this level; the model and generation screens add more
			// ids from MyApp.
			Controller.getModels(this, converter, CurrentMark.getId());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		ListView list = (ListView) findViewById(R.id.listModels);
		// Saves the first visible row and its pixel offset, so setUIData can restore the exact
		// scroll place rather than the nearest row.
		int listModelsPosition = list.getFirstVisiblePosition();
		View view = list.getChildAt(0);
		// With no rows on screen getChildAt(0) is null and the offset falls back to 0.
		int listModelsTop = (view == null) ? 0 : view.getTop();
		((MyApp) this.getApplicationContext()).setListModelsPosition(listModelsPosition);
		((MyApp) this.getApplicationContext()).setListModelsTop(listModelsTop);
	}

	public void setUIData(List<Entity> entities) {
		ListView listViewModels = (ListView) findViewById(R.id.listModels);
		// Old rows are removed before the new adapter replaces them.
		listViewModels.removeAllViewsInLayout();
		ListViewModels adapter = new ListViewModels(this, entities);
		listViewModels.setAdapter(adapter);
		// For example, a saved row 7 with offset -15 shows row 7 with 15px cut off at the top.
		listViewModels.setSelectionFromTop(((MyApp) this.getApplicationContext()).getListModelsPosition(),
				((MyApp) this.getApplicationContext()).getListModelsTop());
	}

	@Override
	protected void setIconForTopPanel() {
		MyApp appState = ((MyApp) getApplicationContext());
		Mark CurrentMark = appState.getCurrentMark();
		ImageView imageView = (ImageView) findViewById(R.id.imageIconActivity);
		// Loads the current mark's image from its URL into the top panel icon.
		UrlImageViewHelper.setUrlDrawable(imageView,
				CurrentMark.getUrlImage());
	}

	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(getString(R.string.title_models));
		MyApp appState = ((MyApp) getApplicationContext());
		Mark CurrentMark = appState.getCurrentMark();
		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);
		// The second title line shows the current mark's title under the fixed models caption.
		titleActvity.setText(CurrentMark.getTitle());
	}
}
