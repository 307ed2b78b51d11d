/*
 * Saves twelve URLs into a new BaseCache, expects the first to be dropped and the second kept, and
 * expects a lookup in upper case to find the last body.
 */
package com.ralnevo.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseCacheTest {

	@Test
	public void findsUrlsWhateverTheirCaseAndDropsTheOldestWhenFull() {
		BaseCache cache = new BaseCache();
		for (int i = 0; i < 12; i++) {
			cache.saveInCache("http://host/item/" + i, "body " + i);
		}
		assertFalse("the oldest is dropped", cache.isInCache("http://host/item/0"));
		assertTrue(cache.isInCache("http://host/item/1"));
		assertEquals("body 11", cache.getFromCache("HTTP://HOST/ITEM/11"));
	}
}
