/*
 * Mutable holder for a search result: two string identifiers, a title and two boolean flags, all
 * set together by the constructor and changeable afterwards through setters.
 */
package com.ralnevo.model;

public class SearchItem extends Entity {
	protected String id;
	protected String idGeneration;
	protected String title;
	protected boolean photos;
	protected boolean description;
	
	public String getId() {		
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getIdGeneration() {
		return idGeneration;
	}
	public void setIdGeneration(String idGeneration) {
		this.idGeneration = idGeneration;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public boolean getPhotos() {
		return photos;
	}
	public void setPhotos(boolean photos) {
		this.photos = photos;
	}
	
	public boolean getDescription() {
		return description;
	}
	public void setDescription(boolean description) {
		this.description = description;
	}
	
	
	/**
	 * Each argument goes through its setter rather than a direct field write; the calls run in a
	 * different order from the parameters, which has no effect since each setter writes only its
	 * own field.
	 */
	public SearchItem(String id, String idGeneration, String title, boolean photos, boolean description) {
		super();
		this.setId(id);
		this.setIdGeneration(idGeneration);
		this.setDescription(description);
		this.setTitle(title);
		this.setPhotos(photos);
	}

	
}
