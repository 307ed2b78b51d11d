/*
 * Drives the top-panel screens against the local catalogue server. search() types a query on the
 * home screen and follows it to SearchResultActivity. From there the tests check matching results,
 * the empty-result message and that a result opens its description with no mark chosen. The
 * settings test changes three list preferences while EncActivity is stopped, then restarts
 * EncActivity and checks orientation and background. It also opens a mark description to check the
 * font size. The about test checks the title, the store intent from the review button and the
 * settings button.
 */
package com.ralnevo.autos;

import static com.ralnevo.autos.EncyclopediaTest.text;
import static com.ralnevo.autos.TestSupport.app;
import static com.ralnevo.autos.TestSupport.next;
import static com.ralnevo.autos.TestSupport.row;
import static com.ralnevo.autos.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.ListPreference;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevo.model.Mark;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens reached from the top panel: search, settings and about.
 */
@RunWith(RobolectricTestRunner.class)
public class TopPanelTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestSupport.startServer();
	}

	@Test
	public void searchListsMatchingModificationsAndOpensOneFromSearch() throws Exception {
		SearchResultActivity results = search("sedan 1");
		// The title echoes the query in quotes, keeping its lowercase spelling.
		assertEquals("Results for \"sedan 1\"", text(results, R.id.textViewTitleActivity2));
		ListView list = (ListView) results.findViewById(R.id.listSearch);
		View first = row(list, 0);
		// The query matches two modifications on the server, and the first row is the 1.6 manual
		// sedan.
		assertEquals(2, list.getCount());
		assertEquals("Aurora Sedan 1.6 MT", text(first, R.id.textSearch));

		// no mark has been chosen: the description must not need one
		first.performClick();
		// peekNextStartedActivity leaves the intent in place, so next() below can still take and
		// start it.
		Intent intent = shadowOf(results).peekNextStartedActivity();
		assertTrue(intent.getBooleanExtra(DescriptionModificationActivity.PARAM_IS_FROM_SEARCH, false));
		// The description screen is built from that intent, so it depends on the from-search flag
		// and not on a current mark in MyApp.
		DescriptionModificationActivity description = next(results, DescriptionModificationActivity.class);
		assertEquals("Aurora Sedan 1.6 MT", text(description, R.id.textViewTitleActivity2));
		WebView web = (WebView) description.findViewById(R.id.webViewDescriptionModification);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>Petrol, 1.6 l, 98 hp, five-speed manual.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void searchWithoutMatchShowsTheEmptyResultMessage() throws Exception {
		// A query with no match is expected to return an empty result.
		SearchResultActivity results = search("no such car");
		TextView message = (TextView) results.findViewById(R.id.textSearchResult);
		// The message becomes visible only once the empty answer has been handled on the main
		// looper.
		waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals(results.getString(R.string.result_search_empty), message.getText().toString());
		// In the empty case, the list is hidden with GONE rather than left empty.
		assertEquals(View.GONE, results.findViewById(R.id.listSearch).getVisibility());
	}

	@Test
	public void settingsShowOnTheScreensAfterReturning() throws Exception {
		ActivityController<EncActivity> controller = Robolectric.buildActivity(EncActivity.class).setup();
		EncActivity marks = controller.get();
		marks.findViewById(R.id.buttonSettings).performClick();
		SettingsActivity settings = next(marks, SettingsActivity.class);
		// Stopping the marks screen before changing settings means the resume below runs as a
		// return to it.
		controller.pause().stop();
		choose(settings, "orientation", "1");
		choose(settings, "font_size", "22");
		// Sets orientation "1", font size "22" and background "2". The assertions below expect
		// landscape, 22sp text and the sand background.
		choose(settings, "background", "2");

		// Restart, start and resume replay a return from settings, so any settings read on those
		// callbacks are applied again.
		controller.restart().start().resume();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, marks.getRequestedOrientation());
		assertEquals(R.drawable.background_sand,
				shadowOf(marks.findViewById(R.id.container1).getBackground()).getCreatedFromResId());

		// Sets a current mark, because DescriptionMarkActivity reads it to load that mark's
		// description.
		app().setCurrentMark(new Mark("1", "Aurora", TestSupport.SERVER + "img/mark_aurora.png", true));
		DescriptionMarkActivity description = Robolectric.buildActivity(DescriptionMarkActivity.class).setup().get();
		TextView text = (TextView) description.findViewById(R.id.textDescriptionMark);
		// The font size is checked only after the description text has arrived from the server.
		waitFor(() -> text.getText().length() > 0);
		// 22sp is converted to pixels with the screen's display metrics, since getTextSize reports
		// pixels; the check allows a 0.01 rounding margin.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
				description.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
	}

	@Test
	public void aboutHasItsTitleAndItsReviewButtonOpensTheStore() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.buttonAbout).performClick();
		AboutActivity about = next(main, AboutActivity.class);
		assertEquals(about.getString(R.string.title_about), text(about, R.id.textViewTitleActivity));

		about.findViewById(R.id.buttonAboutReview).performClick();
		Intent store = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The review button opens the same store page as the home screen's review prompt.
		assertEquals("https://play.google.com/store/apps/details?id=com.ralnevo.autos", store.getDataString());

		about.findViewById(R.id.buttonSettings).performClick();
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		// Only one activity was started by the settings click.
		assertNull(shadowOf(about).getNextStartedActivity());
	}

	/**
	 * Types the query into the home screen's top panel and presses search.
	 */
	private static SearchResultActivity search(String query) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.editTextSearch)).setText(query);
		// Pressing search should start SearchResultActivity, and next() checks this before
		// building it.
		main.findViewById(R.id.buttonSearch).performClick();
		return next(main, SearchResultActivity.class);
	}

	@SuppressWarnings("deprecation")
	private static void choose(SettingsActivity settings, String key, String value) {
		ListPreference preference = (ListPreference) settings.findPreference(key);
		// Sets the value directly on the preference, so it is saved without any dialog or click on
		// the settings screen.
		preference.setValue(value);
	}
}
