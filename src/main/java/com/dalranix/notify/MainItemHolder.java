/*
 * View references for one row of the MainActivity list, along with the adapter the row belongs to.
 */
package com.dalranix.notify;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class MainItemHolder
{
  ImageView icon;
  TextView nameText;
  TextView tickerText;
  CheckBox checkBox;
	private MainListAdapter adapter;
	TextView typeText;

	MainItemHolder(MainListAdapter adapter) {
		this.adapter = adapter;
	}
}
