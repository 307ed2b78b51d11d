package com.ralnevo.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

	private Context _context;

	public Utils(Context context) {
		_context = context;
	}

	/**
	 * Width of the display in pixels.
	 */
	public int getScreenWidth() {
		return _context.getResources().getDisplayMetrics().widthPixels;
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Shows a dialog with a title, a message and one button that closes it.
	 */
	public static void showDialog(Context context, String title, String message, String button) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(button, null).show();
	}
}
