/*
 * Tests the path from a generation's gallery icon to the grid of previews and on into the slider,
 * using the first generation and its three photos. openGallery seeds MyApp and clicks through
 * GenerationsActivity. waitForPhoto checks that the slider shows exactly the drawable held in
 * MyApp's drawable cache for a photo URL.
 */
package com.ralnevo.autos;

import static com.ralnevo.autos.EncyclopediaTest.text;
import static com.ralnevo.autos.TestSupport.SERVER;
import static com.ralnevo.autos.TestSupport.app;
import static com.ralnevo.autos.TestSupport.next;
import static com.ralnevo.autos.TestSupport.row;
import static com.ralnevo.autos.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralnevo.model.Mark;
import com.ralnevo.model.Model;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A generation's gallery and the photo slider it opens, on the stand-in server's photos.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestSupport.startServer();
	}

	@Test
	public void galleryShowsThePreviewsAndOpensTheSliderAtTheTappedPhoto() throws Exception {
		GridViewActivity gallery = openGallery();
		GridView grid = (GridView) gallery.findViewById(R.id.grid_view);
		assertEquals("Aurora Sedan I 1998-2004", text(gallery, R.id.textViewTitleActivity));
		assertEquals(3, grid.getNumColumns());
		assertEquals(3, grid.getAdapter().getCount());

		// Tapping index 1 must open the slider at the second photo.
		grid.getAdapter().getView(1, null, grid).performClick();
		ImagesSliderActivity slider = next(gallery, ImagesSliderActivity.class);
		assertEquals("Aurora Sedan I 1998-2004", text(slider, R.id.textViewTitleActivity));
		waitForPhoto(slider, "photo_green.png");
	}

	@Test
	public void sliderMovesThroughThePhotosAndReusesLoadedOnes() throws Exception {
		GridViewActivity gallery = openGallery();
		GridView grid = (GridView) gallery.findViewById(R.id.grid_view);
		// Starting at index 0 means the previous button begins disabled.
		grid.getAdapter().getView(0, null, grid).performClick();
		ImagesSliderActivity slider = next(gallery, ImagesSliderActivity.class);
		View previous = slider.findViewById(R.id.buttonPrevious);
		View next = slider.findViewById(R.id.buttonNext);

		waitForPhoto(slider, "photo_red.png");
		assertFalse("the first photo has none before it", previous.isEnabled());
		next.performClick();
		waitForPhoto(slider, "photo_green.png");
		next.performClick();
		waitForPhoto(slider, "photo_blue.png");
		// After two steps Position is 2 of three photos, so next is disabled.
		assertFalse("the last photo has none after it", next.isEnabled());

		// Going back enables next again. waitForPhoto then checks that the shown drawable is the
		// very one in the cache.
		previous.performClick();
		waitForPhoto(slider, "photo_green.png");
		assertTrue(next.isEnabled());
	}

	/**
	 * Opens the gallery of the first generation as its row's gallery button does.
	 */
	private static GridViewActivity openGallery() throws Exception {
		// Only the mark and model are set; the generation comes from the tapped row.
		app().setCurrentMark(new Mark("1", "Aurora", SERVER + "img/mark_aurora.png", true));
		app().setCurrentModel(new Model("11", "Sedan", true));
		GenerationsActivity generations = Robolectric.buildActivity(GenerationsActivity.class).setup().get();
		row((ListView) generations.findViewById(R.id.listGenerations), 0)
				.findViewById(R.id.iconDescriptionGallery).performClick();
		return next(generations, GridViewActivity.class);
	}

	/**
	 * Waits until the slider shows the photo, which must be the one loaded into the cache.
	 */
	private static void waitForPhoto(ImagesSliderActivity slider, String name) throws Exception {
		String url = SERVER + "img/" + name;
		ImageView image = (ImageView) slider.findViewById(R.id.imageSlider);
		// Waits for both the cache entry and the hidden progress, so the load has finished before
		// the image is checked.
		waitFor(() -> app().CacheDrawable.isInCache(url)
				&& slider.findViewById(R.id.progressSlider).getVisibility() == View.GONE);
		assertNotNull(image.getDrawable());
		// The same instance, not merely an equal drawable: the slider shows the cached object.
		assertSame(app().CacheDrawable.getFromCache(url), image.getDrawable());
	}
}
