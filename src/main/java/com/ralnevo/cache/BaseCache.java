/*
 * Keeps a small in-memory list of data keyed by URL, with case-insensitive lookup and eviction of
 * the oldest entry.
 */
package com.ralnevo.cache;

import com.ralnevo.model.BaseCacheItem;

import java.util.ArrayList;
import java.util.List;

public class BaseCache {
	protected static int MAX_COUNT_ITEMS_IN_CACHE = 10;
	protected List<BaseCacheItem> Cache = new ArrayList<BaseCacheItem>();

	protected BaseCacheItem getItemByUrl(String url){
		for(int i = 0; i < Cache.size(); i++){
			if (Cache.get(i).getUrl().equalsIgnoreCase(url))
				return Cache.get(i);
		}

		return null;
	};

	public boolean isInCache(String url) {
		return getItemByUrl(url)!=null;
	}

	/**
	 * Expects a cached URL; check isInCache first, since getItemByUrl returns null for unknown
	 * URLs.
	 */
	public Object getFromCache(String url){
		return getItemByUrl(url).getData();
	};

	public void saveInCache(String url, Object data){
		if (url==null || data==null || url.length()==0) return;
		// A URL saved again replaces its older copy.
		Cache.remove(getItemByUrl(url));
		
		// The size check runs before adding, so the list settles at MAX_COUNT_ITEMS_IN_CACHE + 1
		// entries: at 11 items one is removed, and the new one brings the count back to 11.
		if(Cache.size() > MAX_COUNT_ITEMS_IN_CACHE){
			long minTime = Long.MAX_VALUE;
			int removeItenIndex = 0;
			for(int i=0; i<Cache.size(); i++)
				if(Cache.get(i).getTime()<minTime){
					minTime = Cache.get(i).getTime();
					removeItenIndex = i;
				}
			Cache.remove(removeItenIndex);
		}
		Cache.add(new BaseCacheItem(System.currentTimeMillis(),url, data));

	};
}
