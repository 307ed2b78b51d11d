/*
 * Lists all marks with a banner ad. Each resume reapplies the background. When online, it asks
 * Controller for the marks with a MarkConverter; when offline, it shows only an error dialog.
 * Pausing saves the list's scroll state into MyApp, and setUIData restores it after binding a new
 * ListViewMarks adapter, so the list reopens at the same row.
 */
package com.ralnevo.autos;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ralnevo.MyApp;
import com.ralnevo.controller.Controller;
import com.ralnevo.controls.ListViewMarks;
import com.ralnevo.helper.Converter;
import com.ralnevo.helper.MarkConverter;
import com.ralnevo.helper.Utils;
import com.ralnevo.model.Entity;

import java.util.List;

public class EncActivity extends BaseListActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enc);
		MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));
		AdView mAdView = (AdView) findViewById(R.id.adView2);
		 AdRequest adRequest = new AdRequest.Builder()
         .build();
		mAdView.loadAd(adRequest);
		
		bindControlsTopPanel();
		
		
	}

	@Override
    protected void onResume(){
    	super.onResume();
    	LinearLayout container = (LinearLayout) findViewById(R.id.container1);
    	// The background is reapplied on every resume so it follows the current value of
    	// getBackground().
    	container.setBackgroundResource(getBackground());
    			
    	if (!Utils.isOnline(this))
		{
			Utils.showDialog(this,getString(R.string.error),getString(R.string.no_network),getString(R.string.close));	
		}
    	else
    	{	
    		Converter converter = new MarkConverter();
    		Controller.getMarks(this,converter);
    	}
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Inflates the menu but returns false, which tells Android not to display it.
		return false;
	}
	
	 @Override
	    public void onPause(){
	    	super.onPause();
	    	ListView mList = (ListView) findViewById(R.id.listMarks);
	    	// Saves the first visible index plus the pixel offset of its view: if row 12 is first
	    	// and scrolled 30 px up, 12 and -30 are stored; with no child view the offset falls
	    	// back to 0.
	    	int i = mList.getFirstVisiblePosition();
	    	View v = mList.getChildAt(0);
	    	int top = (v == null) ? 0 : v.getTop();
	    	((MyApp) getApplicationContext()).setListMarksPosition(i);
	    	((MyApp) getApplicationContext()).setListMarksTop(top);
		}

	@Override
	public void setUIData(List<Entity> mList) {
		ListView mListView = (ListView) findViewById(R.id.listMarks);
		// Clears the old child views before the new adapter replaces the list's contents.
		mListView.removeAllViewsInLayout();
		ListViewMarks mAdapter = new ListViewMarks(this, mList);
		mListView.setAdapter(mAdapter);
		// Restores the position and offset saved in onPause, such as setSelectionFromTop(12, -30);
		// both are 0 before any save.
		mListView.setSelectionFromTop(((MyApp) getApplicationContext()).getListMarksPosition(), ((MyApp) getApplicationContext()).getListMarksTop());
	}

	@Override
	protected void setIconForTopPanel() {
		
	}


	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(getString(R.string.title_mark));
		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);
		// The second title line shows the app name.
		titleActvity.setText(getString(R.string.app_name));
	}
}
