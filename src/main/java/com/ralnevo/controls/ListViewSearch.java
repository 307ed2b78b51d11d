/*
 * Adapter over a list of search results: each row shows a SearchItem's title, and a tap stores a
 * Modification built from that item in the MyApp application object, then opens the description
 * screen with the from-search flag.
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
import com.ralnevo.autos.DescriptionModificationActivity;
import com.ralnevo.autos.R;
import com.ralnevo.model.Entity;
import com.ralnevo.model.Modification;
import com.ralnevo.model.SearchItem;

import java.util.List;

/**
 * Lists search results; every entry must be a SearchItem. Tapping a row opens the description of
 * that modification, marked as coming from search since no mark may have been chosen.
 */
public class ListViewSearch extends BaseAdapter {

	private Context _context;
	private List<Entity> _items;

	public ListViewSearch(Activity context, List<Entity> items) {
		_context = context;
		_items = items;
	}

	@Override
	public int getCount() {
		return _items.size();
	}

	@Override
	public Object getItem(int position) {
		return _items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id matches its item only while the list keeps its
		// order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflater.inflate(R.layout.item_search, null);

		// Any entry that is not a SearchItem fails here with a ClassCastException; final lets the
		// click listener capture it.
		final SearchItem item = (SearchItem) _items.get(position);
		((TextView) rowView.findViewById(R.id.textSearch)).setText(item.getTitle());

		rowView.setOnClickListener(new View.OnClickListener() {

			// The intent carries only the flag, so the tapped item reaches the next screen only
			// through MyApp.
			@Override
			public void onClick(View v) {
				((MyApp) _context.getApplicationContext()).setCurrentModification(
						new Modification(item.getId(), item.getTitle(), item.getDescription()));

				Intent intent = new Intent(_context, DescriptionModificationActivity.class);
				intent.putExtra(DescriptionModificationActivity.PARAM_IS_FROM_SEARCH, true);
				// _context is the Activity given to the constructor, so no new-task flag is needed
				// to start the screen.
				_context.startActivity(intent);
			}
		});

		return rowView;
	}

}
