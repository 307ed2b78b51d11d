package com.ralnevo.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnevo.MyApp;
import com.ralnevo.autos.BaseListActivity;
import com.ralnevo.autos.R;
import com.ralnevo.model.Entity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Fetches one URL off the UI thread and hands the converted entities to the calling screen. Answers
 * are kept in MyApp.CacheRequest by URL, so a repeated request does not reach the server.
 */
public class RequestTask extends AsyncTask<String, Void, List<Entity>> {
	private static final int TIMEOUT_MILLIS = 15000;

	private Context _context;
	private Converter _converter;

	public RequestTask(Context context, Converter converter) {
		_context = context;
		_converter = converter;
	}

	@Override
	protected List<Entity> doInBackground(String... urls) {
		MyApp appState = (MyApp) _context.getApplicationContext();
		String url = urls[0];
		try {
			if (appState.CacheRequest.isInCache(url)) {
				return _converter.convert((String) appState.CacheRequest.getFromCache(url));
			}
			String body = download(url);
			List<Entity> entities = _converter.convert(body);
			// Only an answer that converts is kept, so a broken one is asked for again next time.
			appState.CacheRequest.saveInCache(url, body);
			return entities;
		} catch (Exception ex) {
			// null tells onPostExecute that the request failed
			return null;
		}
	}

	@Override
	protected void onPostExecute(List<Entity> entities) {
		if (entities == null) {
			Utils.showDialog(_context, _context.getString(R.string.error),
					_context.getString(R.string.request_failed), _context.getString(R.string.close));
			return;
		}
		((BaseListActivity) _context).setUIData(entities);
	}

	private static String download(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT_MILLIS);
		connection.setReadTimeout(TIMEOUT_MILLIS);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int count; (count = in.read(buffer)) != -1;) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
