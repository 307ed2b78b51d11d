/*
 * Maps each array object to a Modification. All three keys are required, and a missing one fails
 * the whole answer.
 */
package com.ralnevo.helper;

import com.ralnevo.model.Entity;
import com.ralnevo.model.Modification;

import org.json.JSONException;
import org.json.JSONObject;

public class ModificationConverter extends ArrayConverter {

	@Override
	protected Entity convertItem(JSONObject item) throws JSONException {
		return new Modification(item.getString("id"), item.getString("title"), item.getBoolean("description"));
	}
}
