/*
 * Lets a tap anywhere on a row toggle its checkbox, which in turn fires that row's
 * CheckChangeListener.
 */
package com.dalranix.notify;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

final class ToggleOnItemClickListener implements AdapterView.OnItemClickListener {

	ToggleOnItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, final int position, long id) {
		CheckBox ck = (CheckBox) v.findViewById(R.id.ck);
		// Header rows hide the checkbox, and system or missing packages make it invisible, so taps
		// on those rows change nothing.
		if (ck.getVisibility() == View.VISIBLE) {
			ck.setChecked(!ck.isChecked());
		}
	}

	private MainActivity activity;
}
