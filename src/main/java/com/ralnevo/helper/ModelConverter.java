/*
 * Maps each array object to a Model. All three keys are required, and a missing one fails the
 * whole answer.
 */
package com.ralnevo.helper;

import com.ralnevo.model.Entity;
import com.ralnevo.model.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelConverter extends ArrayConverter {

	@Override
	protected Entity convertItem(JSONObject item) throws JSONException {
		return new Model(item.getString("id"), item.getString("title"), item.getBoolean("description"));
	}
}
