/*
 * Shows the HTML description of the model stored in MyApp, with a banner ad. The top panel shows
 * the current mark's logo and the model's title. As a BaseDescriptionActivity it shows an offline
 * dialog on resume before asking Controller for the description with the type "model". setUIData
 * renders the first entry of the list it is given.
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

public class DescriptionModelActivity extends BaseDescriptionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById and bindControlsTopPanel can find their
		// views.
		setContentView(R.layout.activity_model_description);
		MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));
		AdView mAdView = (AdView) findViewById(R.id.adView8);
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
		// The model id is read on every resume, so both a model and, for the icon, a mark must be
		// stored in MyApp, or the app restarts.
		Controller.getDescription(this, converter,appState.getCurrentModel().getId(), "model");
	}


	@Override
	protected void setIconForTopPanel() {
		MyApp appState = ((MyApp) getApplicationContext());
		ImageView imageView = (ImageView)findViewById(R.id.imageIconActivity);
		// The icon comes from the mark, not the model, so the mark selection must still be set
		// here.
		UrlImageViewHelper.setUrlDrawable(imageView, appState.getCurrentMark().getUrlImage());
		
	}


	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(getString(R.string.title_description_model));
		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);
		titleActvity.setText(((MyApp) getApplicationContext()).getCurrentModel().getTitle());
	}

	@Override
	public void setUIData(List<Entity> mList) {
		TextView textViewDescription = (TextView) findViewById(R.id.textDescriptionModel);
		textViewDescription.setTextSize(Preferences.getFontSize(this));
		// Only the first element is used and cast to Description; an empty list throws
		// IndexOutOfBoundsException.
		textViewDescription.setText(Html.fromHtml(((Description)mList.get(0)).getDescription()));
		textViewDescription.setMovementMethod(new ScrollingMovementMethod());
	}


}
