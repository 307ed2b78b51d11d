/*
 * Adapter for a list of car modifications, each entity cast to Modification, showing a title and a
 * description button per row. Both the row and the button store the modification in the MyApp
 * application object as the current one and start DescriptionModificationActivity, so both taps
 * lead to the same screen. The button differs only in being disabled when the entry has no
 * description.
 */
package com.ralnevo.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralnevo.MyApp;
import com.ralnevo.autos.DescriptionModificationActivity;
import com.ralnevo.autos.R;
import com.ralnevo.model.Entity;
import com.ralnevo.model.Modification;

import java.util.List;

public class ListViewModifications extends BaseAdapter {

	private Context _context;
	private List<Entity> _modifications;

	public ListViewModifications(Activity context, List<Entity> modifications) {
		_context = context;
		_modifications = modifications;
	}

	@Override
	public int getCount() {
		return _modifications.size();
	}

	@Override
	public Object getItem(int position) {
		return _modifications.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Each call inflates a fresh row rather than reusing convertView.
		View rowView = inflater.inflate(R.layout.item_modification, null);

		// Final copy of the position, read by both listeners.
		final int number = position;
		TextView txtTitle = (TextView) rowView.findViewById(R.id.textModification);

		txtTitle.setText(((Modification) _modifications.get(position)).getTitle());

		rowView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				MyApp appState = ((MyApp) _context.getApplicationContext());
				// Stored before the start because the intent carries no extras.
				appState.setCurrentModification(((Modification) _modifications.get(number)));

				Intent intent = new Intent(_context, DescriptionModificationActivity.class);
				_context.startActivity(intent);

			}
		});

		ImageButton btn_desc = (ImageButton) rowView.findViewById(R.id.iconDescriptionModificaion);
		// A disabled button ignores taps, but the row itself still opens the description screen.
		if (!((Modification) _modifications.get(position)).getDescription()) {
			btn_desc.setEnabled(false);
		}

		btn_desc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				MyApp appState = ((MyApp) _context.getApplicationContext());
				appState.setCurrentModification(((Modification) _modifications.get(number)));

				Intent intent = new Intent(_context, DescriptionModificationActivity.class);
				_context.startActivity(intent);

			}
		});

		return rowView;
	}

}
