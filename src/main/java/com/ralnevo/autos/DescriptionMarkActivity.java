/*
 * Shows the HTML description of the mark stored in MyApp, with the mark's logo and title in the
 * top panel and a banner ad. It extends BaseDescriptionActivity, so each resume first shows an
 * offline dialog when there is no network. It then asks Controller for the description with the
 * type "mark", and setUIData renders the first entry it receives.
 */
package com.ralnevo.autos;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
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
import com.ralnevo.helper.Preferences;
import com.ralnevo.model.Description;
import com.ralnevo.model.Entity;

import java.util.List;

public class DescriptionMarkActivity extends BaseDescriptionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before the ad view and the top panel are looked up.
		setContentView(R.layout.activity_mark_description);
		MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));
		AdView mAdView = (AdView) findViewById(R.id.adView7);
		 AdRequest adRequest = new AdRequest.Builder()
         .build();
		mAdView.loadAd(adRequest);
		bindControlsTopPanel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApp appState = ((MyApp) getApplicationContext());
		Converter converter = new DescriptionConverter();
		// The request is repeated on every resume, even after the offline dialog, and
		// getCurrentMark restarts the app if no mark is set.
		Controller.getDescription(this, converter,appState.getCurrentMark().getId(), "mark");
	}


	@Override
	protected void setIconForTopPanel() {
		MyApp appState = ((MyApp) getApplicationContext());
		ImageView imageView = (ImageView)findViewById(R.id.imageIconActivity);
		UrlImageViewHelper.setUrlDrawable(imageView, appState.getCurrentMark().getUrlImage());
		
	}


	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(getString(R.string.title_description_mark));
		
		MyApp appState = ((MyApp) getApplicationContext());
		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);
		// The second title line shows the mark's own title below the fixed screen title.
		titleActvity.setText(appState.getCurrentMark().getTitle());
	}

	@Override
	public void setUIData(List<Entity> mList) {
		TextView textViewDescription = (TextView) findViewById(R.id.textDescriptionMark);
		textViewDescription.setTextSize(Preferences.getFontSize(this));
		// Reads only element 0 as a Description, so an empty list throws; the font size comes from
		// Preferences on every render.
		textViewDescription.setText(Html.fromHtml(((Description)mList.get(0)).getDescription()));
		textViewDescription.setMovementMethod(new ScrollingMovementMethod());
	}


}
