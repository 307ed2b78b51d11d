/*
 * Shows the current previews held in MyApp as a three-column image grid, titled with the string
 * passed in the TITLE_ACTIVITY extra. onCreate reads the title, binds the top panel, sizes the
 * grid and only then builds the GridViewImageAdapter with the computed column width. That order
 * matters because the adapter receives columnWidth, which is still 0 until InitilizeGridLayout has
 * run. Unlike the list screens, onResume fetches nothing and setUIData ignores its input, so the
 * grid data comes only from MyApp.
 */
package com.ralnevo.autos;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ralnevo.MyApp;
import com.ralnevo.controls.GridViewImageAdapter;
import com.ralnevo.helper.Utils;
import com.ralnevo.model.Entity;

import java.util.List;

public class GridViewActivity extends BaseListActivity {

	/**
	 * Intent extra key that the caller uses to pass the text shown in the top panel and given to
	 * the adapter.
	 */
	public static final String TITLE_ACTIVITY= "title_activity";
	
	private Utils utils;
	private GridViewImageAdapter adapter;
	private GridView gridView;
	private int columnWidth;
	
	protected String Title="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid_view);
		// show ad
		MobileAds.initialize(getApplicationContext(),
				getString(R.string.id_admob));

		AdView mAdView = (AdView) findViewById(R.id.adView5);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		//ad end
		Intent intent = getIntent();
		// If the intent has no such extra, getStringExtra returns null and replaces the empty
		// default.
		Title = intent.getStringExtra(GridViewActivity.TITLE_ACTIVITY); 
		bindControlsTopPanel();
		
		gridView = (GridView) findViewById(R.id.grid_view);

		// utils must exist before InitilizeGridLayout runs, because the column width is computed
		// from its screen width.
		utils = new Utils(this);

		// Initilizing Grid View
		InitilizeGridLayout();

		// Gridview adapter
		adapter = new GridViewImageAdapter(GridViewActivity.this,
				((MyApp) this.getApplicationContext())
						.getCurrentPreviews(), columnWidth, Title);

		// setting grid view adapter
		gridView.setAdapter(adapter);

	}

	private void InitilizeGridLayout() {
		Resources r = getResources();
		// 4 dp is converted to pixels for the screen density; at density 2.0 this gives 8px.
		float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				4, r.getDisplayMetrics());

		// three columns: outer padding on both sides plus two inner spacings
		columnWidth = (int) ((utils.getScreenWidth() - (4 * padding))/3);

		gridView.setNumColumns(3);
		gridView.setColumnWidth(columnWidth);
		// NO_STRETCH keeps each column at exactly columnWidth instead of spreading the leftover
		// pixels from the truncation.
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setPadding((int) padding, (int) padding, (int) padding,
				(int) padding);
		gridView.setHorizontalSpacing((int) padding);
		gridView.setVerticalSpacing((int) padding);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!Utils.isOnline(this)) {
			Utils.showDialog(this, getString(R.string.error),
					getString(R.string.no_network),
					getString(R.string.close));
		}
	}

	@Override
	public void setUIData(List<Entity> entities) {
		
	}
	
	@Override
	protected void setIconForTopPanel() {
		View icon = findViewById(R.id.imageIconActivity);
		// View.GONE hides the icon, and it takes no space in the panel.
		icon.setVisibility(View.GONE);
	}

	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		// The normal style, so the title is not shown bold.
		titleActvity.setTypeface(null, Typeface.NORMAL);
		titleActvity.setText(Title);
		View title2 = findViewById(R.id.textViewTitleActivity2);
		title2.setVisibility(View.GONE);
	}
	

}
