/*
 * Holds one index, Position, into the photo list that MyApp holds, and reads that list again on
 * every step. The previous and next buttons move the index by one, and showPhoto then re-enables
 * the buttons and starts a new LoadImage for the URL at that index. BeforeLoadImage, setImage and
 * AfterLoadImage change only the image view and the progress view. GalleryTest waits for the
 * progress to be gone before it checks the image.
 */
package com.ralnevo.autos;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevo.MyApp;
import com.ralnevo.helper.LoadImage;
import com.ralnevo.model.Entity;

import java.util.List;

/**
 * Shows the current photos held in MyApp one at a time, starting at the photo tapped in the
 * gallery, with controls to the previous and next photo. Each photo loads through LoadImage.
 */
public class ImagesSliderActivity extends BaseListActivity {

	/**
	 * Extra keys that GridViewImageAdapter sends.
	 */
	public static final String PARAM_POSITION = "position_cativity";
	public static final String PARAM_TITLE = "title_cativity";

	/**
	 * Index of the shown photo. It starts from the extra and each button press changes it by one.
	 * showPhoto depends on it staying inside the list, and the disabled buttons keep it there.
	 */
	protected int Position = 0;
	/**
	 * Read before bindControlsTopPanel, because setTitleForTopPanel shows it.
	 */
	protected String Title = "";

	private ImageView imageView;
	private View progress;
	private Button buttonPrevious;
	private Button buttonNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_images_slider);
		Position = getIntent().getIntExtra(PARAM_POSITION, 0);
		Title = getIntent().getStringExtra(PARAM_TITLE);
		// Must come after Title is read, since this call shows the title.
		bindControlsTopPanel();

		imageView = (ImageView) findViewById(R.id.imageSlider);
		progress = findViewById(R.id.progressSlider);
		buttonPrevious = (Button) findViewById(R.id.buttonPrevious);
		buttonPrevious.setOnClickListener(this);
		buttonNext = (Button) findViewById(R.id.buttonNext);
		buttonNext.setOnClickListener(this);
		// The buttons must be bound before this call, because showPhoto enables or disables them.
		showPhoto();
	}

	@Override
	public void onClick(View v) {
		// The base handles the top panel buttons. The slider's own button ids fall through to its
		// default case.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.buttonPrevious:
			// No lower bound is checked here because the button is disabled at index 0, so a press
			// cannot reach -1.
			Position--;
			showPhoto();
			break;

		case R.id.buttonNext:
			Position++;
			showPhoto();
			break;

		default:
			break;
		}
	}

	/**
	 * Loads the photo at Position; the controls that would leave the list are disabled.
	 */
	private void showPhoto() {
		List<String> photos = ((MyApp) getApplicationContext()).getCurrentPhotos();
		buttonPrevious.setEnabled(Position > 0);
		// With three photos, Position 2 gives 2 < 2, which is false, so next is disabled. Position
		// 1 leaves both buttons enabled.
		buttonNext.setEnabled(Position < photos.size() - 1);
		new LoadImage(this).execute(photos.get(Position));
	}

	public void BeforeLoadImage() {
		// Cleared first so the old photo is not shown under the progress while the next one loads.
		imageView.setImageDrawable(null);
		progress.setVisibility(View.VISIBLE);
	}

	public void setImage(Drawable image) {
		imageView.setImageDrawable(image);
	}

	public void AfterLoadImage() {
		progress.setVisibility(View.GONE);
	}

	/**
	 * The slider takes no server data; its photos come from MyApp.
	 */
	@Override
	public void setUIData(List<Entity> entities) {
	}

	@Override
	protected void setIconForTopPanel() {
		findViewById(R.id.imageIconActivity).setVisibility(View.GONE);
	}

	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(Title);
		findViewById(R.id.textViewTitleActivity2).setVisibility(View.GONE);
	}
}
