/*
 * Tests the request path through ModelsActivity and EncActivity, using the local catalogue server.
 */
package com.ralnevo.autos;

import static com.ralnevo.autos.EncyclopediaTest.text;
import static com.ralnevo.autos.TestSupport.SERVER;
import static com.ralnevo.autos.TestSupport.app;
import static com.ralnevo.autos.TestSupport.row;
import static com.ralnevo.autos.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.ralnevo.model.Mark;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The request path: Controller, RequestTask and the cache in MyApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestSupport.startServer();
	}

	@Test
	public void aFetchedAnswerIsCachedAndARepeatedRequestIsAnsweredFromTheCache() throws Exception {
		EncActivity marks = Robolectric.buildActivity(EncActivity.class).setup().get();
		// Waiting for the first row means the marks request has completed, so its answer can be
		// looked up in the cache.
		row((ListView) marks.findViewById(R.id.listMarks), 0);
		assertTrue(app().CacheRequest.isInCache(SERVER + "get_marks/"));

		// The server never answers this: a list that shows it came from the cache.
		String models = SERVER + "get_marks/1/";
		// Stores a models answer for mark 1 in advance. The server never returns a model titled
		// "Cached", so seeing it proves the cache was read instead of the network.
		app().CacheRequest.saveInCache(models, "[{\"id\":\"77\",\"title\":\"Cached\",\"description\":false}]");
		app().setCurrentMark(new Mark("1", "Aurora", SERVER + "img/mark_aurora.png", true));
		ModelsActivity screen = Robolectric.buildActivity(ModelsActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.listModels);
		assertEquals("Cached", text(row(list, 0), R.id.textModel));
		// Exactly one row matches the single entry in the cached JSON array.
		assertEquals(1, list.getCount());
	}

	@Test
	public void aFailedRequestShowsTheErrorDialogAndLeavesTheScreen() throws Exception {
		// Mark 99 is unknown to the server, so its models request fails.
		app().setCurrentMark(new Mark("99", "Unknown", SERVER + "img/none.png", false));
		ModelsActivity screen = Robolectric.buildActivity(ModelsActivity.class).setup().get();

		// The error dialog appears only after the failed request has been posted back to the main
		// looper.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.request_failed), shadowOf(dialog).getMessage().toString());
		// No adapter was ever set, because the failed answer fills no list.
		assertNull(((ListView) screen.findViewById(R.id.listModels)).getAdapter());
		// A failed request must leave no cache entry for its URL.
		assertFalse(app().CacheRequest.isInCache(SERVER + "get_marks/99/"));
	}
}
