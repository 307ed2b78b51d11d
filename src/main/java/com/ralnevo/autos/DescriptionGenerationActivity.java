/*
 * Shows the HTML description of the generation stored in MyApp, with a banner ad below. The top
 * panel shows the current mark's logo and the generation's two titles. Each resume asks Controller
 * for the description, using a DescriptionConverter and the type "generation". setUIData shows the
 * first entry of the list it is given. The class extends BaseListActivity directly, so the offline
 * dialog of BaseDescriptionActivity does not appear here.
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

public class DescriptionGenerationActivity extends BaseListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById and bindControlsTopPanel look up views in it.
		setContentView(R.layout.activity_generation_description);
		MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));
		AdView mAdView = (AdView) findViewById(R.id.adView3);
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
		// Fetching in onResume rather than onCreate reloads the description each time the screen
		// returns to the front; getCurrentGeneration restarts the app if no generation is set.
		Controller.getDescription(this, converter,appState.getCurrentGeneration().getId(), "generation");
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
		titleActvity.setText(getString(R.string.title_description_generation));
		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);
		// Joins the two title parts with a space, so "X" and "Y" become "X Y"; each getter call
		// repeats the null check.
		titleActvity.setText(((MyApp) getApplicationContext()).getCurrentGeneration().getTitle()+" "+((MyApp) getApplicationContext()).getCurrentGeneration().getTitle2());
	}

	@Override
	public void setUIData(List<Entity> mList) {
		TextView textViewDescription = (TextView) findViewById(R.id.textDescriptionGeneration);
		textViewDescription.setTextSize(Preferences.getFontSize(this));
		// Only the first element is read and cast to Description, so an empty list throws
		// IndexOutOfBoundsException.
		textViewDescription.setText(Html.fromHtml(((Description)mList.get(0)).getDescription()));
		// ScrollingMovementMethod lets the TextView scroll its own text when the text is longer
		// than the view.
		textViewDescription.setMovementMethod(new ScrollingMovementMethod());
	}


}
