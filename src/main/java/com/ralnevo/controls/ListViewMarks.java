/*
 * Adapter for a list of car marks, each entity cast to Mark. Each row shows the mark's title and
 * an image loaded from its URL. Tapping the row or the description button first stores the mark in
 * the MyApp application object as the current mark, then starts ModelsActivity or
 * DescriptionMarkActivity.
 */
package com.ralnevo.controls;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.ralnevo.MyApp;
import com.ralnevo.autos.DescriptionMarkActivity;
import com.ralnevo.autos.ModelsActivity;
import com.ralnevo.autos.R;
import com.ralnevo.model.Entity;
import com.ralnevo.model.Mark;

import java.util.List;

public class ListViewMarks extends BaseAdapter {

	private Context _context;
	private List<Entity> _marks;

	public ListViewMarks(Context context, List<Entity> marks) {
		_context = context;
		_marks = marks;
	}

	@Override
	public int getCount() {
		return _marks.size();
	}

	@Override
	public Object getItem(int position) {
		return _marks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflates a new row on every call instead of reusing convertView, so each row gets its
		// own listeners.
		View rowView = inflater.inflate(R.layout.item_mark, null);
		
		// Final copy of the position for the listeners below.
		final int number = position;
		TextView txtTitle = (TextView) rowView.findViewById(R.id.textMark);
		
		ImageView image = (ImageView) rowView.findViewById(R.id.imageMark);
		// Unlike the generation list, the image is loaded whatever language_postfix holds.
		UrlImageViewHelper.setUrlDrawable(image, ((Mark)_marks.get(position)).getUrlImage());
		
		
		txtTitle.setText(((Mark)_marks.get(position)).getTitle());
		
		ImageButton btn_desc = (ImageButton) rowView.findViewById(R.id.iconDescriptionMark);
		// A disabled button ignores taps, so only marks with a description can open
		// DescriptionMarkActivity from it.
		if(!((Mark)_marks.get(position)).getDescription()){
			btn_desc.setEnabled(false);
		}
		
				
		btn_desc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
								
				MyApp appState = ((MyApp) _context.getApplicationContext());
				// Set before the activity starts, as the intent carries no data.
				appState.setCurrentMark(((Mark)_marks.get(number)));
				
				Intent intent = new Intent(_context, DescriptionMarkActivity.class);
				_context.startActivity(intent);
				
			}
		});
		
		
		rowView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				MyApp appState = ((MyApp) _context.getApplicationContext());
				appState.setCurrentMark(((Mark)_marks.get(number)));
				
				Intent intent = new Intent(_context, ModelsActivity.class);
				_context.startActivity(intent);
				
			}
		});
		return rowView;
	}

}
