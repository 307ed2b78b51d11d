/*
 * Robolectric tests of the home screen. Each test builds MainActivity through setup(), which runs
 * it through create, start and resume, and then reads its views, the dialog it left behind or the
 * screens it started. The review tests steer the start count kept in MySettings before each build.
 * startAfter resets the recorded dialogs and sets that count, and answer clicks a dialog button
 * and runs the main looper. Together they let one test walk several app starts in order, with
 * MySettings carrying the stored review choice from one start to the next.
 */
package com.ralnevo.autos;

import static com.ralnevo.autos.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnevo.helper.MySettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheHomeScreenAndOpensEncyclopediaAndNews() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		// The ad placeholder is a plain TextView, so its visibility and text can be checked like
		// any label.
		assertEquals("Car Encyclopedia", ((TextView) main.findViewById(R.id.textViewTitleActivity)).getText().toString());
		TextView ad = (TextView) main.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals("Advertisement", ad.getText().toString());
		// A normal start with a network shows neither the no-network dialog nor the review prompt.
		assertNull(ShadowDialog.getLatestDialog());

		((Button) main.findViewById(R.id.buttonEncyclopedia)).performClick();
		// getNextStartedActivity removes the intent it returns, so the check below sees only the
		// news screen's intent.
		assertEquals(EncActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		((Button) main.findViewById(R.id.buttonNews)).performClick();
		assertEquals(NewsActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offlineStartShowsTheNoNetworkDialog() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the app's connectivity check finds no connection when the
		// activity starts.
		shadowOf(manager).setActiveNetworkInfo(null);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.no_network), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void everyFifthStartAsksForAReviewUntilAnswered() {
		Context context = RuntimeEnvironment.getApplication();
		// Three earlier starts make this the fourth, which is expected to show no dialog.
		assertNull("the fourth start asks nothing", startAfter(3));

		// later: nothing is stored, so the tenth start asks again
		answer(startAfter(4), DialogInterface.BUTTON_NEGATIVE);
		// A "later" answer leaves the stored value at 0, so the prompt is still allowed.
		assertEquals(0, MySettings.getShowReview(context));
		// Nine earlier starts make this the tenth start, the next multiple of five after the
		// fifth.
		AlertDialog dialog = startAfter(9);
		assertEquals(context.getString(R.string.review_message), shadowOf(dialog).getMessage().toString());

		// review: opens the store page and stops the prompt
		answer(dialog, DialogInterface.BUTTON_POSITIVE);
		// Answering with review stores 100. With that value, even the fifteenth start (fourteen
		// earlier) shows no dialog.
		assertEquals(100, MySettings.getShowReview(context));
		// The store intent is read from the application's shadow, not from any one activity's.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.ralnevo.autos", store.getDataString());
		assertNull("an answered prompt does not come back", startAfter(14));

		// never: stops the prompt too
		MySettings.setShowReview(context, 0);
		// Resetting the value to 0 re-enables the prompt, so the fifth start asks again before the
		// neutral button is pressed.
		answer(startAfter(4), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(100, MySettings.getShowReview(context));
	}

	/**
	 * Starts the app after the given number of earlier starts; the review dialog, if any.
	 */
	private static AlertDialog startAfter(int starts) {
		// Clears the recorded dialogs, so a start that shows nothing returns null and not a dialog
		// from an earlier start.
		ShadowDialog.reset();
		// The count is written before the activity is built so that its setup sees it.
		MySettings.setCountStarts(RuntimeEnvironment.getApplication(), starts);
		Robolectric.buildActivity(MainActivity.class).setup();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// AlertDialog buttons hand their click to the listener through a message on the main
		// looper. Without idle(), the listener would not have run before the caller checks
		// MySettings or the started intent.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
