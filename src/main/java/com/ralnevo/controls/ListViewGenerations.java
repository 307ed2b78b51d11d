/*
 * Adapter for a list of car generations; every entity must be a Generation, since each access
 * casts to it. Each row shows two titles, a thumbnail when language_postfix is empty, a
 * description button and a gallery button. Taps store the chosen generation, or its photos and
 * previews, in the MyApp application object and then start the next screen; the intents carry no
 * entity. A row tap leads to ModificationsActivity, the buttons to DescriptionGenerationActivity
 * and GridViewActivity.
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
import com.ralnevo.autos.DescriptionGenerationActivity;
import com.ralnevo.autos.GridViewActivity;
import com.ralnevo.autos.ModificationsActivity;
import com.ralnevo.autos.R;
import com.ralnevo.model.Entity;
import com.ralnevo.model.Generation;

import java.util.List;

public class ListViewGenerations extends BaseAdapter {

	private Context _context;
	private List<Entity> _generations;

	public ListViewGenerations(Context context, List<Entity> generations) {
		_context = context;
		_generations = generations;
	}

	@Override
	public int getCount() {
		return _generations.size();
	}

	@Override
	public Object getItem(int position) {
		return _generations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A fresh row is inflated on every call; convertView is not reused.
		View rowView = inflater.inflate(R.layout.item_generation, null);

		// Copied into a final local so the click listeners below can use the position.
		final int number = position;
		TextView txtTitle = (TextView) rowView.findViewById(R.id.textTitleGeneration);
		TextView textTitle2 = (TextView) rowView.findViewById(R.id.textTitle2Generation);

		ImageView image = (ImageView) rowView.findViewById(R.id.imageGeneration);
		// Thumbnails are loaded only when language_postfix is empty; with any postfix the image
		// view is hidden.
		if (_context.getString(R.string.language_postfix).length() != 0) {
			image.setVisibility(View.GONE);
		} else {

			UrlImageViewHelper.setUrlDrawable(image, ((Generation) _generations.get(position)).getUrlImage());
		}

		txtTitle.setText(((Generation) _generations.get(position)).getTitle());
		textTitle2.setText(((Generation) _generations.get(position)).getTitle2());

		ImageButton btnDesc = (ImageButton) rowView.findViewById(R.id.iconDescriptionGeneration);
		// A disabled button does not respond to taps, so the description listener fires only for
		// generations that have a description.
		if (!((Generation) _generations.get(position)).getDescription()) {
			btnDesc.setEnabled(false);
		}

		ImageButton btnGallery = (ImageButton) rowView.findViewById(R.id.iconDescriptionGallery);
		// The same applies to the gallery button: with no previews, there is no gallery.
		if (((Generation) _generations.get(position)).getPreviews().size() == 0) {
			btnGallery.setEnabled(false);
		}

		btnDesc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				MyApp appState = ((MyApp) _context.getApplicationContext());
				appState.setCurrentGeneration(((Generation) _generations.get(number)));

				Intent intent = new Intent(_context, DescriptionGenerationActivity.class);
				_context.startActivity(intent);

			}
		});

		btnGallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				((MyApp) _context.getApplicationContext()).setCurrentPhotos(((Generation) _generations.get(number)).getPhotos());
				((MyApp) _context.getApplicationContext()).setCurrentPreviews(((Generation) _generations.get(number)).getPreviews());

				Intent intent = new Intent(_context, GridViewActivity.class);
				// Title and title2 are joined by one space, so "A" and "B" give "A B".
				intent.putExtra(GridViewActivity.TITLE_ACTIVITY, ((Generation) _generations.get(number)).getTitle() + " " + ((Generation) _generations.get(number)).getTitle2());
				_context.startActivity(intent);

			}
		});

		rowView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				MyApp appState = ((MyApp) _context.getApplicationContext());
				appState.setCurrentGeneration(((Generation) _generations.get(number)));

				Intent intent = new Intent(_context, ModificationsActivity.class);
				_context.startActivity(intent);

			}
		});
		return rowView;
	}

}
