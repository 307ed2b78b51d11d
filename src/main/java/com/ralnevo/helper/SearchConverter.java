/*
 * Maps each result object to a SearchItem. photos and description are read as booleans, and
 * id_generation is read beside id. A missing key fails the whole answer.
 */
package com.ralnevo.helper;

import com.ralnevo.model.Entity;
import com.ralnevo.model.SearchItem;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchConverter extends ArrayConverter {

	@Override
	protected Entity convertItem(JSONObject item) throws JSONException {
		return new SearchItem(item.getString("id"), item.getString("id_generation"), item.getString("title"),
				item.getBoolean("photos"), item.getBoolean("description"));
	}
}
