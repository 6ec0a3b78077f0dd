/*
 * Keeps the activity's shared selectedSet in step with one row's checkbox: ticking adds the
 * entry's package name and unticking removes it.
 */
package com.dalranix.notify;

import android.widget.CompoundButton;

import com.dalranix.notify.pages.PageEntry;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	CheckChangeListener(MainListAdapter adapter, final PageEntry info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Being a set, a name ticked twice is still held only once.
			adapter.activity.selectedSet.add(info.getName());
		} else {
			adapter.activity.selectedSet.remove(info.getName());
		}
	}

	private MainListAdapter adapter;
	private final PageEntry info;
}
