/*
 * Caches the views of one AppListAdapter row, so a recycled row need not look them up again.
 */
package com.dalranix.notify;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

	ViewHolder(AppListAdapter adapter) {
		this.adapter = adapter;
	}

	// ui
	CheckBox checkBox;
	ImageView icon;
	TextView nameText;
	TextView typeLabel;
	private AppListAdapter adapter;
}
