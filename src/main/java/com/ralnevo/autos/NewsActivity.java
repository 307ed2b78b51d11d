/*
 * Shows the news feed as a list, without an ad banner. onResume sets the background first and
 * then, when the device is online, asks Controller for news through a NewsConverter. setUIData
 * shows a list of entities through a ListViewNews adapter. onPause saves the scroll place in
 * MyApp, and setUIData restores it after each load.
 */
package com.ralnevo.autos;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevo.MyApp;
import com.ralnevo.controller.Controller;
import com.ralnevo.controls.ListViewNews;
import com.ralnevo.helper.Converter;
import com.ralnevo.helper.NewsConverter;
import com.ralnevo.helper.Utils;
import com.ralnevo.model.Entity;

import java.util.List;

public class NewsActivity extends BaseListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		bindControlsTopPanel();
	}

	protected void onResume() {
		super.onResume();

		LinearLayout currentLayout = (LinearLayout) findViewById(R.id.container1);
		int res = getBackground();
		// The background is applied before the network check, so it is set even when offline.
		currentLayout.setBackgroundResource(res);
		if (!Utils.isOnline(this)) {
			Utils.showDialog(this, getString(R.string.error),
					getString(R.string.no_network),
					getString(R.string.close));
		} else {
			Converter converter = new NewsConverter();
			// News is requested again on every resume, not only on creation.
			Controller.getNews(this, converter);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false means the options menu is not shown, even though it has been inflated.
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		ListView list = (ListView) findViewById(R.id.listNews);
		int listNewsPosition = list.getFirstVisiblePosition();
		View view = list.getChildAt(0);
		// No visible row means no child 0, so the saved offset is 0.
		int listNewsTop = (view == null) ? 0 : view.getTop();
		((MyApp) this.getApplicationContext())
				.setListNewsPosition(listNewsPosition);
		((MyApp) this.getApplicationContext()).setListNewsTop(listNewsTop);
	}

	public void setUIData(List<Entity> entities) {
		ListView listViewNews = (ListView) findViewById(R.id.listNews);
		// Old rows are removed before the new adapter is attached, and then the saved row and
		// offset are reapplied.
		listViewNews.removeAllViewsInLayout();
		ListViewNews adapter = new ListViewNews(this, entities);
		listViewNews.setAdapter(adapter);
		listViewNews.setSelectionFromTop(((MyApp) this.getApplicationContext())
				.getListNewsPosition(), ((MyApp) this.getApplicationContext())
				.getListNewsTop());
	}

	@Override
	protected void setIconForTopPanel() {
	}

	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(getString(R.string.title_news));
		View title2 = findViewById(R.id.textViewTitleActivity2);
		// View.GONE hides the second title line.
		title2.setVisibility(View.GONE);
	}

}
