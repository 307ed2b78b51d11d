/*
 * Adapter for a list of car models, each entity cast to Model, with a text title and a description
 * button per row and no image. Both taps store the model in the MyApp application object as the
 * current model before starting an activity: GenerationsActivity for the row,
 * DescriptionModelActivity for the button.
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
import com.ralnevo.autos.DescriptionModelActivity;
import com.ralnevo.autos.GenerationsActivity;
import com.ralnevo.autos.R;
import com.ralnevo.model.Entity;
import com.ralnevo.model.Model;

import java.util.List;

public class ListViewModels extends BaseAdapter {

	private Context _context;
	private List<Entity> _models;

	/**
	 * Takes an Activity, which is stored as a Context and used to inflate rows and start
	 * activities.
	 */
	public ListViewModels(Activity context, List<Entity> models) {
		_context = context;
		_models = models;
	}

	@Override
	public int getCount() {
		return _models.size();
	}

	@Override
	public Object getItem(int position) {
		return _models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated each time; convertView is ignored.
		View rowView = inflater.inflate(R.layout.item_model, null);

		// Final copy so the listeners refer to this row's position.
		final int number = position;

		TextView txtTitle = (TextView) rowView.findViewById(R.id.textModel);
		txtTitle.setText(((Model) _models.get(position)).getTitle());

		rowView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				MyApp appState = ((MyApp) _context.getApplicationContext());
				// Stored before startActivity, since the intent itself carries nothing.
				appState.setCurrentModel(((Model) _models.get(number)));

				Intent intent = new Intent(_context, GenerationsActivity.class);
				_context.startActivity(intent);

			}
		});

		ImageButton btn_desc = (ImageButton) rowView.findViewById(R.id.iconDescriptionModel);
		// Without a description the button is disabled and so does not react to taps.
		if (!((Model) _models.get(position)).getDescription()) {
			btn_desc.setEnabled(false);
		}

		btn_desc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				MyApp appState = ((MyApp) _context.getApplicationContext());
				appState.setCurrentModel(((Model) _models.get(number)));

				Intent intent = new Intent(_context, DescriptionModelActivity.class);
				_context.startActivity(intent);

			}
		});


		return rowView;
	}
}
