/*
 * Maps each array object to a Mark. All four keys are required, and a missing one throws
 * JSONException and fails the whole answer.
 */
package com.ralnevo.helper;

import com.ralnevo.model.Entity;
import com.ralnevo.model.Mark;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkConverter extends ArrayConverter {

	@Override
	protected Entity convertItem(JSONObject item) throws JSONException {
		return new Mark(item.getString("id"), item.getString("title"), item.getString("url_image"),
				item.getBoolean("description"));
	}
}
