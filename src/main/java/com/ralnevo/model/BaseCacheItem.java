/*
 * Pairs a URL with an untyped data object and a caller-supplied long time, fixed at construction
 * and read only through getters.
 */
package com.ralnevo.model;

public class BaseCacheItem {
	protected String url;
	protected Object data;
	protected long time;
	
	public BaseCacheItem(long time, String url, Object data) {
		super();
		this.url = url;
		this.data = data;
		this.time = time;
	}
	
	public String getUrl() {
		return url;
	}
	
	public Object getData() {
		return data;
	}	
	
	public long getTime() {
		return time;
	}
}
