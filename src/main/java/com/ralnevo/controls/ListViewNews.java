/*
 * Adapter for the news list. Each row is inflated fresh from item_news and filled with the title
 * and source. A tap stores that News in MyApp and then starts NewsSingleActivity with no extras.
 * The store must come before the start.
 */
package com.ralnevo.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnevo.MyApp;
import com.ralnevo.autos.NewsSingleActivity;
import com.ralnevo.autos.R;
import com.ralnevo.model.Entity;
import com.ralnevo.model.News;

import java.util.List;

/**
 * Lists news; every entry must be a News. Tapping a row opens the single news screen.
 */
public class ListViewNews extends BaseAdapter {

	/**
	 * Used for the inflater, the application object and starting activities. The constructor takes
	 * an Activity.
	 */
	private Context _context;
	/**
	 * Kept as passed, not copied. getCount and getView read it directly.
	 */
	private List<Entity> _news;

	public ListViewNews(Activity context, List<Entity> news) {
		_context = context;
		_news = news;
	}

	@Override
	public int getCount() {
		return _news.size();
	}

	@Override
	public Object getItem(int position) {
		return _news.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// convertView is ignored, so every call inflates a new row. A null root means the layout's
		// root parameters are not applied.
		View rowView = inflater.inflate(R.layout.item_news, null);

		// Final so the click listener can capture it. The cast throws if the entry is any other
		// Entity.
		final News news = (News) _news.get(position);
		((TextView) rowView.findViewById(R.id.textNewsTitle)).setText(news.getTitle());
		((TextView) rowView.findViewById(R.id.textNewsSource)).setText(news.getSourceTitle());

		rowView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// NewsSingleActivity reads the news item from the application object.
				((MyApp) _context.getApplicationContext()).setCurrentNews(news);

				// No extras are sent, so the item reaches the next screen only through MyApp.
				Intent intent = new Intent(_context, NewsSingleActivity.class);
				_context.startActivity(intent);
			}
		});

		return rowView;
	}

}
