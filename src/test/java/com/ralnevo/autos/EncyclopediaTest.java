/*
 * Robolectric tests that walk the encyclopedia screens one level at a time against the server
 * TestSupport starts. Where a test starts below the marks screen, it first seeds MyApp with the
 * current mark, model or generation. Each test builds an activity, reads a row with row and taps
 * the row or its description icon. It then takes the started screen with next, and polls with
 * waitFor for text and images that load asynchronously. The expected titles and texts are the
 * server's data for these ids.
 */
package com.ralnevo.autos;

import static com.ralnevo.autos.TestSupport.SERVER;
import static com.ralnevo.autos.TestSupport.app;
import static com.ralnevo.autos.TestSupport.next;
import static com.ralnevo.autos.TestSupport.row;
import static com.ralnevo.autos.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevo.model.Generation;
import com.ralnevo.model.Mark;
import com.ralnevo.model.Model;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/**
 * Going down from the marks to the modifications on the stand-in server's data, with the
 * descriptions at each level.
 */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTest {
	/**
	 * Seeded into MyApp as current objects. They must agree with the server's data for the
	 * asserted rows and titles to appear.
	 */
	private static final Mark AURORA = new Mark("1", "Aurora", SERVER + "img/mark_aurora.png", true);
	private static final Model SEDAN = new Model("11", "Sedan", true);
	/**
	 * Used for the title asserted as "Aurora Sedan II 2004-2012". Its description flag and photo
	 * lists play no part in that test.
	 */
	private static final Generation SEDAN_II = new Generation("112", "Aurora Sedan II", "2004-2012",
			SERVER + "img/gen_112.png", false, Collections.<String>emptyList(), Collections.<String>emptyList());

	@BeforeClass
	public static void startServer() throws Exception {
		// Started once for the class; every test fetches through it.
		TestSupport.startServer();
	}

	@Test
	public void marksOpenTheirModelsAndDescriptions() throws Exception {
		// setup runs the lifecycle through resume, so the list request starts during the build.
		EncActivity marks = Robolectric.buildActivity(EncActivity.class).setup().get();
		ListView list = (ListView) marks.findViewById(R.id.listMarks);
		View aurora = row(list, 0);
		// Checked after row returns a row, so the count is of the filled list.
		assertEquals(3, list.getCount());
		assertEquals("Aurora", text(aurora, R.id.textMark));
		ImageView logo = (ImageView) aurora.findViewById(R.id.imageMark);
		// The logo loads asynchronously, so the test waits until a drawable is set.
		waitFor(() -> logo.getDrawable() != null);
		// The view for position 1 is built straight from the adapter rather than taken from the
		// list.
		assertFalse("Borealis has no description",
				list.getAdapter().getView(1, null, list).findViewById(R.id.iconDescriptionMark).isEnabled());

		aurora.findViewById(R.id.iconDescriptionMark).performClick();
		DescriptionMarkActivity description = next(marks, DescriptionMarkActivity.class);
		// The description body arrives from the server, so its text is polled.
		waitFor(() -> text(description, R.id.textDescriptionMark).contains("family saloons"));
		assertEquals("Aurora", text(description, R.id.textViewTitleActivity2));

		// The same row's own click goes to the models screen, and the mark title is carried into
		// the second title line.
		aurora.performClick();
		ModelsActivity models = next(marks, ModelsActivity.class);
		assertEquals("Aurora", text(models, R.id.textViewTitleActivity2));
		assertEquals("Sedan", text(row((ListView) models.findViewById(R.id.listModels), 0), R.id.textModel));
	}

	/**
	 * A short screen, so only part of the marks list shows and setSelection(1) can move the first
	 * visible row.
	 */
	@Test
	@Config(qualifiers = "w320dp-h260dp")
	public void marksListKeepsItsScrollPlaceAfterAPause() throws Exception {
		ActivityController<EncActivity> controller = Robolectric.buildActivity(EncActivity.class).setup();
		ListView list = (ListView) controller.get().findViewById(R.id.listMarks);
		row(list, 0);
		list.setSelection(1);
		// Runs pending main-thread work, so the selection takes effect before the pause records
		// it.
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause();
		// On pause the screen stores the first visible position in MyApp.
		assertEquals(1, app().getListMarksPosition());

		// Kept to detect the refill: after resume the list gets a new adapter.
		Object shown = list.getAdapter();
		controller.resume();
		waitFor(() -> list.getAdapter() != shown);
		shadowOf(Looper.getMainLooper()).idle();
		// The stored position is applied to the refilled list.
		assertEquals(1, list.getFirstVisiblePosition());
	}

	@Test
	public void modelsOpenTheirGenerationsAndDescriptions() throws Exception {
		// ModelsActivity reads its mark from MyApp, so it is set before the build.
		app().setCurrentMark(AURORA);
		ModelsActivity models = Robolectric.buildActivity(ModelsActivity.class).setup().get();
		ListView list = (ListView) models.findViewById(R.id.listModels);
		View sedan = row(list, 0);
		assertFalse("Estate has no description",
				list.getAdapter().getView(1, null, list).findViewById(R.id.iconDescriptionModel).isEnabled());

		sedan.findViewById(R.id.iconDescriptionModel).performClick();
		DescriptionModelActivity description = next(models, DescriptionModelActivity.class);
		waitFor(() -> text(description, R.id.textDescriptionModel).contains("mid-size saloon"));

		sedan.performClick();
		GenerationsActivity generations = next(models, GenerationsActivity.class);
		assertEquals("Sedan", text(generations, R.id.textViewTitleActivity2));
		View first = row((ListView) generations.findViewById(R.id.listGenerations), 0);
		assertEquals("Aurora Sedan I", text(first, R.id.textTitleGeneration));
		assertEquals("1998-2004", text(first, R.id.textTitle2Generation));
	}

	@Test
	public void generationsOpenModificationsDescriptionAndGallery() throws Exception {
		app().setCurrentMark(AURORA);
		app().setCurrentModel(SEDAN);
		GenerationsActivity generations = Robolectric.buildActivity(GenerationsActivity.class).setup().get();
		ListView list = (ListView) generations.findViewById(R.id.listGenerations);
		View first = row(list, 0);
		View second = list.getAdapter().getView(1, null, list);
		// The first generation has photos. The second has no description and no photos, and both
		// its icons are disabled to match.
		assertTrue(first.findViewById(R.id.iconDescriptionGallery).isEnabled());
		assertFalse("no description", second.findViewById(R.id.iconDescriptionGeneration).isEnabled());
		assertFalse("no photos", second.findViewById(R.id.iconDescriptionGallery).isEnabled());

		first.findViewById(R.id.iconDescriptionGeneration).performClick();
		DescriptionGenerationActivity description = next(generations, DescriptionGenerationActivity.class);
		// The description title joins title and title2 with a space.
		assertEquals("Aurora Sedan I 1998-2004", text(description, R.id.textViewTitleActivity2));
		waitFor(() -> text(description, R.id.textDescriptionGeneration).contains("rear-wheel drive"));

		// The second row opens its modifications even though it has no description or photos.
		second.performClick();
		ModificationsActivity modifications = next(generations, ModificationsActivity.class);
		ListView modificationList = (ListView) modifications.findViewById(R.id.listModifications);
		assertEquals("1.8 MT", text(row(modificationList, 0), R.id.textModification));
		assertFalse("2.2 Diesel has no description",
				modificationList.getAdapter().getView(1, null, modificationList)
						.findViewById(R.id.iconDescriptionModificaion).isEnabled());
	}

	@Test
	public void modificationsOpenTheirDescriptionInTheWebView() throws Exception {
		app().setCurrentMark(AURORA);
		app().setCurrentModel(SEDAN);
		// All three current objects are set; the screen title asserted below matches the
		// generation's title and title2.
		app().setCurrentGeneration(SEDAN_II);
		ModificationsActivity modifications = Robolectric.buildActivity(ModificationsActivity.class).setup().get();
		assertEquals("Aurora Sedan II 2004-2012", text(modifications, R.id.textViewTitleActivity2));

		row((ListView) modifications.findViewById(R.id.listModifications), 0).performClick();
		DescriptionModificationActivity description = next(modifications, DescriptionModificationActivity.class);
		assertEquals("1.8 MT", text(description, R.id.textViewTitleActivity2));
		WebView web = (WebView) description.findViewById(R.id.webViewDescriptionModification);
		// The description is loaded into a WebView. The shadow records the last
		// loadDataWithBaseURL call, and the test polls until there is one.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		// The HTML from the server reaches the WebView unchanged.
		assertEquals("<p>Petrol, 1.8 l, 120 hp, five-speed manual.</p>",
				shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	/**
	 * Shared with GalleryTest; returns a TextView's text as a plain String.
	 */
	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Searches from the decor view, so ids anywhere in the window, including the top panel, are
	 * found.
	 */
	static String text(android.app.Activity parent, int id) {
		return text(parent.getWindow().getDecorView(), id);
	}
}
