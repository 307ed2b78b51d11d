/*
 * Shows a banner ad and the list of results for a text search. The query comes from the launching
 * intent. Each onResume checks connectivity and either shows an error dialog or starts
 * Controller.search with a SearchConverter; setUIData fills the list or shows an empty-result
 * message. The scroll position is kept in the MyApp application object between onPause and the
 * next adapter.
 */
package com.ralnevo.autos;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ralnevo.MyApp;
import com.ralnevo.controller.Controller;
import com.ralnevo.controls.ListViewSearch;
import com.ralnevo.helper.Converter;
import com.ralnevo.helper.SearchConverter;
import com.ralnevo.helper.Utils;
import com.ralnevo.model.Entity;

import java.util.List;

public class SearchResultActivity extends BaseListActivity {

	public static final String PARAM_SEARCH_QUERY = "search_query";
	/**
	 * Replaced in onCreate by the intent extra; getStringExtra yields null when the launcher put
	 * no PARAM_SEARCH_QUERY extra.
	 */
	protected String SearchQuery = "lada";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);

		MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));
		AdView mAdView = (AdView) findViewById(R.id.adView12);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		SearchQuery = getIntent().getStringExtra(PARAM_SEARCH_QUERY);

		// set listener for every control in top panel
		bindControlsTopPanel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set background
		LinearLayout container = (LinearLayout) findViewById(R.id.containerSearch);
		container.setBackgroundResource(getBackground());
		
		if (!Utils.isOnline(this)) {

			Utils.showDialog(this, getString(R.string.error), getString(R.string.no_network), getString(R.string.close));
		} else {
			Converter converter = new SearchConverter();
			// The query is encoded here because Controller.search inserts it into the request path
			// as it is, so a space in the query becomes %20 in the path.
			Controller.search(this, converter, Uri.encode(SearchQuery));
		}

	}

	@Override
	public void onPause() {
		super.onPause();

		// Saving position of listview
		ListView list_view_search = (ListView) findViewById(R.id.listSearch);
		// The index of the first visible row and the pixel offset of its view are saved together;
		// a list scrolled so row 5 sits 30 px above the top is saved as 5 and -30.
		int i = list_view_search.getFirstVisiblePosition();
		View v = list_view_search.getChildAt(0);
		int top = (v == null) ? 0 : v.getTop();
		((MyApp) getApplicationContext()).setListSearchPosition(i);
		((MyApp) getApplicationContext()).setListSearchTop(top);
	}

	@Override
	protected void setIconForTopPanel() {
		// no icon for this activity
	}

	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(getString(R.string.title_search));

		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);

		// Title of the search controller
		titleActvity.setText(getString(R.string.resultSearch) + " \"" + SearchQuery + "\"");

	}

	@Override
	public void setUIData(List<Entity> data) {
		ListView listViewSearch = (ListView) findViewById(R.id.listSearch);
		TextView textViewResultSearch = (TextView) findViewById(R.id.textSearchResult);
		textViewResultSearch.setVisibility(View.GONE);
		listViewSearch.setVisibility(View.VISIBLE);

		// Both views are reset above, so a non-empty result hides the message left by an earlier
		// empty one.
		if (data.size() == 0) {

			textViewResultSearch.setText(getString(R.string.result_search_empty));
			textViewResultSearch.setVisibility(View.VISIBLE);
			listViewSearch.setVisibility(View.GONE);
		} else {
			listViewSearch.removeAllViewsInLayout();
			ListViewSearch adapter = new ListViewSearch(this, data);
			listViewSearch.setAdapter(adapter);
			// Restore list view position
			listViewSearch.setSelectionFromTop(((MyApp) getApplicationContext()).getListSearchPosition(),
					((MyApp) getApplicationContext()).getListSearchTop());
		}
	}

}
