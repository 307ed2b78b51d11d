/*
 * Lists the modifications of the generation currently selected in MyApp, with the mark's image as
 * the icon and the generation's two titles as the subtitle. Each onResume, when the device is
 * online, asks Controller for modifications by the mark, model and generation ids through a
 * ModificationConverter. setUIData shows a list of entities through a ListViewModifications
 * adapter. onPause saves the list's scroll place in MyApp, and setUIData applies it again after
 * every load. MyApp must hold a current mark, model and generation before this screen resumes,
 * since all three are dereferenced.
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
import com.ralnevo.controls.ListViewModifications;
import com.ralnevo.helper.Converter;
import com.ralnevo.helper.ModificationConverter;
import com.ralnevo.helper.Utils;
import com.ralnevo.model.Entity;
import com.ralnevo.model.Generation;
import com.ralnevo.model.Mark;
import com.ralnevo.model.Model;

import java.util.List;

public class ModificationsActivity extends BaseListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifications);
		// show ad
		MobileAds.initialize(getApplicationContext(),
				getString(R.string.id_admob));

		AdView mAdView = (AdView) findViewById(R.id.adView11);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		//ad end
		bindControlsTopPanel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When offline, only the error dialog is shown, and neither the background nor the list is
		// updated.
		if (!Utils.isOnline(this)) {
			Utils.showDialog(this, getString(R.string.error),
					getString(R.string.no_network),
					getString(R.string.close));
		} else {
			LinearLayout currentLayout = (LinearLayout) findViewById(R.id.container4);
			int res = getBackground();
			currentLayout.setBackgroundResource(res);

			Converter converter = new ModificationConverter();
			MyApp appState = ((MyApp) getApplicationContext());
			Mark CurrentMark = appState.getCurrentMark();
			Model CurrentModel = appState.getCurrentModel();
			Generation CurrentGeneration = appState.getCurrentGeneration();
			// All three ids are needed because modifications are looked up under mark, then model,
			// then generation.
			Controller.getModifications(this, converter, 
					CurrentMark.getId(),
					CurrentModel.getId(),
					CurrentGeneration.getId());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		ListView list = (ListView) findViewById(R.id.listModifications);
		// Saves the position of the first visible row and, below, its top pixel offset, so the
		// place can be restored exactly.
		int listModificationsPosition = list.getFirstVisiblePosition();
		View view = list.getChildAt(0);
		// An empty list has no child 0, so the offset falls back to 0; for example, row 3 scrolled
		// 20px up saves 3 and -20.
		int listModificationsTop = (view == null) ? 0 : view.getTop();
		((MyApp) this.getApplicationContext())
		.setListModificationsPosition(listModificationsPosition);
		((MyApp) this.getApplicationContext())
		.setListModificationsTop(listModificationsTop);
	}

	public void setUIData(List<Entity> entities) {
		ListView listViewModifications = (ListView) findViewById(R.id.listModifications);
		// Old rows are removed before the new adapter is attached.
		listViewModifications.removeAllViewsInLayout();
		ListViewModifications adapter = new ListViewModifications(this, entities);
		listViewModifications.setAdapter(adapter);
		// Reapplies the saved place, so 3 and -20 show row 3 with 20px hidden above the list top.
		listViewModifications.setSelectionFromTop(((MyApp) this.getApplicationContext()).getListModificationsPosition(),
				((MyApp) this.getApplicationContext()).getListModificationsTop());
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
		titleActvity.setText(getString(R.string.title_modifications));
		MyApp appState = ((MyApp) getApplicationContext());
		Generation CurrentGeneration = appState.getCurrentGeneration();
		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);
		// The subtitle joins the generation's two titles with one space, for example "A" and "B"
		// give "A B".
		titleActvity.setText(CurrentGeneration.getTitle() + " " + CurrentGeneration.getTitle2());
	}
}
