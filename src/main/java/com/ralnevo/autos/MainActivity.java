/*
 * Home screen: it shows an ad banner, applies default settings and opens the encyclopedia and news
 * screens from two buttons. It also counts app starts in MySettings to decide when to ask for a
 * store review. On each onCreate the counter is read, incremented and written back. On every fifth
 * start the review dialog is requested through showDialog, which builds it in onCreateDialog under
 * DIALOG_PLEASE_REVIEW. Choosing review or never stores 100 as the show-review value, which stops
 * later prompts; choosing later stores nothing.
 */
package com.ralnevo.autos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ralnevo.MyApp;
import com.ralnevo.helper.MySettings;
import com.ralnevo.helper.Utils;
import com.ralnevo.model.Entity;

import java.util.List;

public class MainActivity extends BaseListActivity {

	/**
	 * Dialog id shared by the showDialog call in onCreate and the switch in onCreateDialog.
	 */
	public static final int DIALOG_PLEASE_REVIEW = 106;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// show ad
		MobileAds.initialize(getApplicationContext(),
				getString(R.string.id_admob));

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		//ad end
		MySettings.setDefaultSettings(getApplicationContext());

		bindControlsTopPanel();

		Button buttonEncyclopedia = (Button) findViewById(R.id.buttonEncyclopedia);
		// The activity itself is the click listener, and onClick tells the two buttons apart by
		// view id.
		buttonEncyclopedia.setOnClickListener(this);

		Button buttonNews = (Button) findViewById(R.id.buttonNews);
		buttonNews.setOnClickListener(this);

		int countStarts = MySettings.getCountStarts(this
				.getApplicationContext());
		// For example, a stored count of 4 becomes 5 and is saved; 5 % 5 == 0, so the prompt check
		// runs, while starts 6 to 9 skip it.
		countStarts++;
		MySettings.setCountStarts(this.getApplicationContext(), countStarts);

		// ask for a review every fifth start until the user has answered
		if (countStarts % 5 == 0) {
			// A value of 0 means no answer has been stored yet; both answering buttons store 100,
			// so this check fails on every later fifth start.
			if (MySettings.getShowReview(this.getApplicationContext()) == 0) {
				showDialog(DIALOG_PLEASE_REVIEW);
			}
		}

		MyApp appState = ((MyApp) getApplicationContext());
		if (appState.isAdPage() == false) {
			// The ad-page flag is only ever set to true here, never cleared.
			appState.setAdPage(true);
		}
	}

	public void onClick(View v) {
		// The base class handles the click first; ids other than the two buttons reach the default
		// branch and do nothing.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.buttonEncyclopedia: {
			Intent intentEncyclopedia = new Intent(this, EncActivity.class);
			startActivity(intentEncyclopedia);
		}
			break;

		case R.id.buttonNews: {
			Intent intentNews = new Intent(this, NewsActivity.class);
			startActivity(intentNews);
		}
			break;

		default:
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		switch (id) {
		case DIALOG_PLEASE_REVIEW: {
			adb.setTitle(R.string.review_title);
			adb.setMessage(R.string.review_message);
			adb.setIcon(android.R.drawable.ic_dialog_info);
			adb.setPositiveButton(R.string.review_review,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The answer is stored before the store page opens, so the prompt
							// stops even if the user never comes back from the store.
							MySettings.setShowReview(
									MainActivity.this.getApplicationContext(),
									100);
							Uri uri = Uri
									.parse("https://play.google.com/store/apps/details?id=com.ralnevo.autos");
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);

							// NO_HISTORY keeps the store page out of the back stack, and
							// CLEAR_WHEN_TASK_RESET removes it when the task is reset.
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
									| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

							startActivity(intent);
						}
					});
			adb.setNegativeButton(R.string.review_later,
					new DialogInterface.OnClickListener() {
						// Nothing is stored, so the prompt comes back on the next multiple of
						// five, for example start 10.
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			adb.setNeutralButton(R.string.review_never,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Stores the same value as the review button, so declining stops the
							// prompt just as reviewing does.
							MySettings.setShowReview(
									MainActivity.this.getApplicationContext(),
									100);
						}
					});

		}
			break;
		}

		return adb.create();

	}

	@Override
	protected void setIconForTopPanel() {

	}

	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(getString(R.string.app_name));
		titleActvity = (TextView) findViewById(R.id.textViewTitleActivity2);
		// View.GONE removes the second title line, leaving only the app name.
		titleActvity.setVisibility(View.GONE);
	}

	protected void onResume() {
		super.onResume();
		LinearLayout currentLayout = (LinearLayout) findViewById(R.id.container1);
		int res = getBackground();
		// The background is applied before the network check, so it is set even when offline.
		currentLayout.setBackgroundResource(res);
		if (!Utils.isOnline(this)) {
			Utils.showDialog(this, getString(R.string.error),
					getString(R.string.no_network),
					getString(R.string.close));
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false means the options menu is not shown, even though it has been inflated.
		return false;
	}

	public void setUIData(List<Entity> entities) {
	}

}
