package com.ralnevo.helper;

import com.ralnevo.model.Entity;

import org.json.JSONException;

import java.util.List;

/**
 * Turns the body of a server answer into the entities a screen shows.
 */
public interface Converter {
	List<Entity> convert(String data) throws JSONException;
}
