/*
 * Value for one modification. ModificationConverter builds it, and ListViewSearch builds it from a
 * search result.
 */
package com.ralnevo.model;

public class Modification extends Entity {
	protected String id;
	protected String title;
	protected boolean description;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Whether the server holds a description of this modification.
	 */
	public boolean getDescription() {
		return description;
	}

	public Modification(String id, String title, boolean description) {
		super();
		this.id = id;
		this.title = title;
		this.description = description;
	}
}
