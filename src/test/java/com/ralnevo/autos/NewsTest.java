/*
 * Starts the local catalogue server once for the class, then opens the news list. It checks the
 * two items loaded from the server and follows a click on the first item to the single-news
 * screen. That screen shows the source as its title and loads the article's HTML into a WebView.
 */
package com.ralnevo.autos;

import static com.ralnevo.autos.EncyclopediaTest.text;
import static com.ralnevo.autos.TestSupport.next;
import static com.ralnevo.autos.TestSupport.row;
import static com.ralnevo.autos.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestSupport.startServer();
	}

	@Test
	public void newsListOpensTheSingleNewsWithItsSourceAndText() throws Exception {
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		ListView list = (ListView) news.findViewById(R.id.listNews);
		View first = row(list, 0);
		// row() has already waited for the adapter, so the count reflects the full server answer.
		assertEquals(2, list.getCount());
		assertEquals("Aurora shows a new estate", text(first, R.id.textNewsTitle));
		assertEquals("Motor Weekly", text(first, R.id.textNewsSource));

		first.performClick();
		// next() starts the single screen with the intent the click produced, so any extras the
		// list passed reach it.
		NewsSingleActivity single = next(news, NewsSingleActivity.class);
		assertEquals("Motor Weekly", text(single, R.id.textViewTitleActivity));
		WebView web = (WebView) single.findViewById(R.id.textDescriptionNews);
		// The article body arrives after its request completes, so the looper is run until the
		// WebView has received HTML.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>Aurora showed the next Estate at the spring motor show.</p>",
				shadowOf(web).getLastLoadDataWithBaseURL().data);
	}
}
