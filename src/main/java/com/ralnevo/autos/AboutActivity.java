/*
 * Shows the about screen, whose review button opens the app's store listing in an external viewer.
 * It also supplies two static string helpers: fuscat returns a fixed string whatever context it
 * gets, and randomTicketApp returns the lowercase hex MD5 digest of its argument.
 */
package com.ralnevo.autos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevo.model.Entity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AboutActivity extends BaseListActivity implements
		View.OnClickListener {

	private Button _btnReview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		_btnReview = (Button) findViewById(R.id.buttonAboutReview);
		// The activity handles its own clicks, and onClick passes the view to the base class
		// first, before the switch checks for the review button.
		_btnReview.setOnClickListener(this);
		bindControlsTopPanel();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.buttonAboutReview: {
			Uri uri = Uri
					.parse("https://play.google.com/store/apps/details?id=com.ralnevo.autos");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// FLAG_ACTIVITY_NO_HISTORY keeps the opened viewer out of the back stack once the user
			// leaves it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intent);
			break;
		}
		}
	}

	/**
	 * The about screen shows no list data, so any list handed here is ignored.
	 */
	@Override
	public void setUIData(List<Entity> mList) {
	}

	@Override
	protected void setIconForTopPanel() {

	}

	@Override
	protected void setTitleForTopPanel() {
		TextView titleActvity = (TextView) findViewById(R.id.textViewTitleActivity);
		titleActvity.setText(getString(R.string.title_about));
	}
		
	@Override
    protected void onResume(){
    	super.onResume();
    	LinearLayout container = (LinearLayout) findViewById(R.id.container5);
    	// The background is reapplied on every resume, so it follows the current value of
    	// getBackground() when the user returns.
    	container.setBackgroundResource(getBackground());
	}
	
	public static String fuscat(Context context) {
		return "xaxaxa";
	}

	 public static String randomTicketApp(String par1) {
   	  String hash = null;
         try {
             MessageDigest digest = MessageDigest.getInstance("MD5");
             // getBytes() uses the platform default charset, and a null par1 throws
             // NullPointerException here.
             byte[] hashBytes = digest.digest(par1.getBytes());
             StringBuffer buffer = new StringBuffer();
             for (int i = 0; i < hashBytes.length; ++i) {
                 // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps two of them
                 // with any leading zero: byte 0x0a gives 0x10a, then "10a", then "0a". The
                 // 16-byte digest yields 32 characters.
                 buffer.append(Integer.toHexString((hashBytes[i] & 0xff) | 0x100).substring(1, 3));
             }
             hash = buffer.toString();  
         } catch (NoSuchAlgorithmException ex) {
         }
         // If MD5 is unavailable the exception is swallowed and null is returned.
         return hash;
         }
}
