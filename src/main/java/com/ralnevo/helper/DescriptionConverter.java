package com.ralnevo.helper;

import com.ralnevo.model.Description;
import com.ralnevo.model.Entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a single description object; the list holds that one Description.
 */
public class DescriptionConverter implements Converter {

	@Override
	public List<Entity> convert(String data) throws JSONException {
		List<Entity> entities = new ArrayList<Entity>();
		entities.add(new Description(new JSONObject(data).getString("description")));
		return entities;
	}
}
