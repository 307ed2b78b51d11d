/*
 * Value for one news item as NewsConverter reads it. ListViewNews shows its title and source title
 * and passes the whole object on through MyApp.
 */
package com.ralnevo.model;

public class News extends Entity {
	protected String id;
	protected String title;
	protected String sourceTitle;
	/**
	 * Read from the answer's source_image key.
	 */
	protected String sourceImage;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Name of the site or paper the news item comes from.
	 */
	public String getSourceTitle() {
		return sourceTitle;
	}

	public String getSourceImage() {
		return sourceImage;
	}

	public News(String id, String title, String sourceTitle, String sourceImage) {
		super();
		this.id = id;
		this.title = title;
		this.sourceTitle = sourceTitle;
		this.sourceImage = sourceImage;
	}
}
