/*
 * Value for one mark as MarkConverter reads it. It has no setters; its fields are set once in the
 * constructor. EncyclopediaTest seeds MyApp with one as the current mark.
 */
package com.ralnevo.model;

public class Mark extends Entity {
	protected String id;
	protected String title;
	protected String urlImage;
	/**
	 * A flag, not the text itself. The marks list disables the row's description icon when it is
	 * false.
	 */
	protected boolean description;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrlImage() {
		return urlImage;
	}

	/**
	 * Whether the server holds a description of this mark.
	 */
	public boolean getDescription() {
		return description;
	}

	public Mark(String id, String title, String urlImage, boolean description) {
		super();
		this.id = id;
		this.title = title;
		this.urlImage = urlImage;
		this.description = description;
	}
}
