/*
 * Maps each array object to a News. All four keys are required, and a missing one fails the whole
 * answer.
 */
package com.ralnevo.helper;

import com.ralnevo.model.Entity;
import com.ralnevo.model.News;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsConverter extends ArrayConverter {

	@Override
	protected Entity convertItem(JSONObject item) throws JSONException {
		return new News(item.getString("id"), item.getString("title"), item.getString("source_title"),
				item.getString("source_image"));
	}
}
