/*
 * Holds the single text that DescriptionConverter reads from the answer's description key.
 */
package com.ralnevo.model;

public class Description extends Entity {
	protected String description;

	/**
	 * The description as HTML text.
	 */
	public String getDescription() {
		return description;
	}

	public Description(String description) {
		super();
		this.description = description;
	}
}
