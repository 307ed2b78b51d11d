package com.ralnevo.helper;

import com.ralnevo.model.Entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A converter for answers that are a JSON array of objects, one entity each.
 */
public abstract class ArrayConverter implements Converter {

	@Override
	public List<Entity> convert(String data) throws JSONException {
		JSONArray array = new JSONArray(data);
		List<Entity> entities = new ArrayList<Entity>();
		for (int i = 0; i < array.length(); i++) {
			entities.add(convertItem(array.getJSONObject(i)));
		}
		return entities;
	}

	protected abstract Entity convertItem(JSONObject item) throws JSONException;
}
