/*
 * Builds a Generation from each object in the array. Its photos and previews arrays are copied
 * into string lists in order.
 */
package com.ralnevo.helper;

import com.ralnevo.model.Entity;
import com.ralnevo.model.Generation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GenerationConverter extends ArrayConverter {

	@Override
	protected Entity convertItem(JSONObject item) throws JSONException {
		// Every key is required; a missing one throws JSONException and fails the whole answer.
		return new Generation(item.getString("id"), item.getString("title"), item.getString("title2"),
				item.getString("url_image"), item.getBoolean("description"),
				toStrings(item.getJSONArray("photos")), toStrings(item.getJSONArray("previews")));
	}

	/**
	 * Keeps the order, so photo i and preview i stay paired. An empty array gives an empty list.
	 */
	private static List<String> toStrings(JSONArray array) throws JSONException {
		List<String> strings = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			strings.add(array.getString(i));
		}
		return strings;
	}
}
