/*
 * Shows one news item, the current news held in MyApp. The top panel shows the item's source image
 * and source title. Each onResume asks Controller for the item's description by its id through a
 * DescriptionConverter, and there is no online check here. setUIData takes a list of entities,
 * expects the first one to be a Description and renders its text as HTML in a WebView.
 */
package com.ralnevo.autos;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.ralnevo.MyApp;
import com.ralnevo.controller.Controller;
import com.ralnevo.helper.Converter;
import com.ralnevo.helper.DescriptionConverter;
import com.ralnevo.model.Description;
import com.ralnevo.model.Entity;

import java.util.List;

public class NewsSingleActivity extends BaseDescriptionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_single);
		bindControlsTopPanel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApp appState = ((MyApp) getApplicationContext());
		Converter converter = new DescriptionConverter();
		// The id comes from MyApp, so a current news item must be set before this screen resumes.
		Controller.getSingleNewsDescription(this,converter,
				appState.getCurrentNews().getId());
	}

	@Override
	protected void setIconForTopPanel() {
		  MyApp appState = ((MyApp)getApplicationContext());  
		  ImageView imageView = (ImageView)findViewById(R.id.imageIconActivity);
		  // Loads the news source's image from its URL into the top panel icon.
		  UrlImageViewHelper.setUrlDrawable(imageView,
		  appState.getCurrentNews().getSourceImage());
	}

	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(((MyApp)getApplicationContext()).getCurrentNews().getSourceTitle());
		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);
		// View.GONE hides the second title line, leaving only the source title.
		titleActvity.setVisibility(View.GONE);
	}

	public void setUIData(List<Entity> entities) {
		WebView myWebView = (WebView) findViewById(R.id.textDescriptionNews);
		myWebView.getSettings().setJavaScriptEnabled(true);
		// Only the first entity is read: an empty list throws IndexOutOfBoundsException, and an
		// entity that is not a Description fails the cast. The third and fourth arguments are the
		// MIME type and the encoding.
		myWebView.loadDataWithBaseURL(null, ((Description) entities.get(0))
				.getDescription(), "text/html", "utf-8", null);
	}
}
