/*
 * Shows the description of the modification stored in MyApp in a WebView, with a banner ad. The
 * top panel shows the modification's title and, unless the launching intent set
 * PARAM_IS_FROM_SEARCH, the current mark's logo. Each resume asks Controller for the description
 * with the type "modification". setUIData loads the first entry's HTML into the WebView. The class
 * extends BaseListActivity directly, so no offline dialog is shown.
 */
package com.ralnevo.autos;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.ralnevo.MyApp;
import com.ralnevo.controller.Controller;
import com.ralnevo.helper.Converter;
import com.ralnevo.helper.DescriptionConverter;
import com.ralnevo.model.Description;
import com.ralnevo.model.Entity;

import java.util.List;

public class DescriptionModificationActivity extends BaseListActivity {

	/**
	 * Intent extra key; a caller that sets it to true suppresses the mark icon in the top panel.
	 */
	public static String PARAM_IS_FROM_SEARCH = "is_from_search";
	
	public Boolean is_from_search = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modification_description);
		MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));
		AdView mAdView = (AdView) findViewById(R.id.adView10);
		 AdRequest adRequest = new AdRequest.Builder()
         .build();
		mAdView.loadAd(adRequest);
		Intent intent = getIntent();
		// Read in onCreate, before bindControlsTopPanel, and defaults to false when the extra is
		// absent.
		is_from_search = intent.getBooleanExtra(PARAM_IS_FROM_SEARCH, false);
		bindControlsTopPanel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApp appState = ((MyApp) getApplicationContext());
		Converter converter = new DescriptionConverter();
		// The modification id is re-read on every resume, and the app restarts if no modification
		// is set.
		Controller.getDescription(this, converter,appState.getCurrentModification().getId(), "modification");
	}


	@Override
	protected void setIconForTopPanel() {
		// When the flag is true, the icon view keeps whatever the layout gives it.
		if (!is_from_search)
		{
			
			MyApp appState = ((MyApp) getApplicationContext());
			ImageView imageView = (ImageView)findViewById(R.id.imageIconActivity);
			if (appState.getCurrentMark()!=null)
				UrlImageViewHelper.setUrlDrawable(imageView, appState.getCurrentMark().getUrlImage());
		}   
		
	}


	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(getString(R.string.title_description_modification));
		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);
		titleActvity.setText(((MyApp) getApplicationContext()).getCurrentModification().getTitle());
	}

	@Override
	public void setUIData(List<Entity> mList) {
		WebView webView = (WebView) findViewById(R.id.webViewDescriptionModification);
	    // Loads the first element's HTML as UTF-8 text/html; with a null base URL the page uses
	    // about:blank as its base, and an empty list throws.
	    webView.loadDataWithBaseURL(null, ((Description)mList.get(0)).getDescription(), "text/html", "utf-8",null);
	}


}
