/*
 * Backs a grid of square image thumbnails, one per URL in the given list, each set to a bundled
 * placeholder before UrlImageViewHelper is asked for the remote image. Tapping a thumbnail opens
 * ImagesSliderActivity with that thumbnail's index and the gallery title.
 */
package com.ralnevo.controls;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.ralnevo.autos.ImagesSliderActivity;
import com.ralnevo.autos.R;

import java.util.ArrayList;
import java.util.List;

/*
 * This Adapter creates the Grid Items showing image thumbnails
 */
public class GridViewImageAdapter extends BaseAdapter {

	private Activity _activity;
	private List<String> _filePaths = new ArrayList<String>();

	private int imageWidth;
	private String _title;

	public GridViewImageAdapter(Activity activity, List<String> filePaths, int imageWidth, String title) {
		this._activity = activity;
		// The initial empty list is replaced by the constructor argument, which is kept by
		// reference.
		this._filePaths = filePaths;
		this.imageWidth = imageWidth;
		_title = title;
	}

	@Override
	public int getCount() {
		return this._filePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return this._filePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;

		// A view recycled by the grid is reused instead of creating a new ImageView.
		if (convertView == null) {
			imageView = new ImageView(_activity);
		} else {
			imageView = (ImageView) convertView;
		}
		// Both sides are imageWidth pixels, so every cell is square.
		imageView.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

		imageView.setImageResource(R.drawable.caricon);
		imageView.setScaleType(ImageView.ScaleType.CENTER);

		// Loads the image at this position's URL into the view.
		UrlImageViewHelper.setUrlDrawable(imageView, this._filePaths.get(position));

		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		// image view click listener
		imageView.setOnClickListener(new OnImageClickListener(position));
		return imageView;
	}

	/**
	 * Click listener for ImageView events. Open Full image in new Activity
	 *
	 */
	class OnImageClickListener implements View.OnClickListener {

		/**
		 * Index of the tapped image, passed on as PARAM_POSITION.
		 */
		int _postion;

		// constructor
		public OnImageClickListener(int position) {
			this._postion = position;
		}

		@Override
		public void onClick(View v) {
			// on selecting grid view image
			// launch full screen activity
			Intent i = new Intent(_activity, ImagesSliderActivity.class);
			i.putExtra(ImagesSliderActivity.PARAM_POSITION, _postion);
			i.putExtra(ImagesSliderActivity.PARAM_TITLE, _title);
			_activity.startActivity(i);
		}

	}
}
