package com.ralnevo.model;

import java.util.List;

public class Generation extends Entity {
	protected String id;
	protected String title;
	protected String title2;
	protected String urlImage;
	protected boolean description;
	protected List<String> photos;
	protected List<String> previews;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getTitle2() {
		return title2;
	}

	public String getUrlImage() {
		return urlImage;
	}

	/**
	 * Whether the server holds a description of this generation.
	 */
	public boolean getDescription() {
		return description;
	}

	/**
	 * URLs of the full-size photos, in the same order as the previews.
	 */
	public List<String> getPhotos() {
		return photos;
	}

	public List<String> getPreviews() {
		return previews;
	}

	public Generation(String id, String title, String title2, String urlImage, boolean description,
			List<String> photos, List<String> previews) {
		super();
		this.id = id;
		this.title = title;
		this.title2 = title2;
		this.urlImage = urlImage;
		this.description = description;
		this.photos = photos;
		this.previews = previews;
	}
}
