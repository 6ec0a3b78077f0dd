/*
 * Keeps page entries in two lists and presents them as one indexed sequence, primary entries
 * first, then secondary ones; the getters hand out the lists themselves.
 */
package com.dalranix.notify.pages;

import java.util.ArrayList;

public final class PageList {
	private ArrayList primary;
	private ArrayList secondary;

	public PageList() {
		primary = new ArrayList();
		secondary = new ArrayList();
	}

	public final PageEntry getItem(int i) {
		PageEntry pageentry;
		// Example: with 3 primary entries, index 4 reads secondary index 1; an index outside both
		// lists throws.
		if (i < primary.size()) {
			pageentry = (PageEntry) primary.get(i);
		} else {
			pageentry = (PageEntry) secondary.get(i - primary.size());
		}
		return pageentry;
	}

	public final ArrayList getPrimary() {
		return primary;
	}

	public final ArrayList getSecondary() {
		return secondary;
	}

	public final int getSize() {
		return primary.size() + secondary.size();
	}
}
