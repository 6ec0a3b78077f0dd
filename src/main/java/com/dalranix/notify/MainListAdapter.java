/*
 * Feeds the main list from the activity's store, with one header row before the primary entries
 * and another before the rest. getView maps each list position to a store index by skipping those
 * headers. It loads each entry's icon and label through that entry's own package. It also binds a
 * CheckChangeListener, so ticking a row updates the activity's selectedSet. The list stays empty
 * until the store is loaded.
 */
package com.dalranix.notify;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalranix.appinfo.Logger;
import com.dalranix.notify.pages.PageEntry;

final class MainListAdapter extends BaseAdapter {

	MainListAdapter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// store is null until RootCheckTask delivers a result, so until then no rows are shown,
		// not even the headers.
		if (activity.store == null) {
			return 0;
		}
		// two extra rows for the section headers
		return activity.store.getSize() + 2;
	}

	@Override
	public Object getItem(int position) {
		// No item objects or ids are exposed; getView builds each row from the store by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MainItemHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.main_item, null);
			holder = new MainItemHolder(this);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.ck);
			holder.icon = (ImageView) convertView.findViewById(R.id.img);
			holder.nameText = (TextView) convertView.findViewById(R.id.pkg);
			holder.typeText = (TextView) convertView.findViewById(R.id.type);
			holder.tickerText = (TextView) convertView.findViewById(R.id.info);
			convertView.setTag(holder);
		} else {
			holder = (MainItemHolder) convertView.getTag();
		}
		// Cleared on every bind because only system packages set it below, and a recycled row may
		// still hold the previous row's label.
		holder.typeText.setText("");

		// Header rows hide the icon, ticker text and checkbox; content rows must set them visible
		// again because recycled views may come from a header.
		if (position == 0) {
			holder.nameText.setText("正在进行的");
			convertView.setBackgroundColor(Color.parseColor("#FFE4C4"));
			holder.icon.setVisibility(View.GONE);
			holder.tickerText.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.GONE);
		} else if ((position - 1) == activity.store.getPrimary().size()) {
			holder.nameText.setText("通知");
			convertView.setBackgroundColor(Color.parseColor("#FFE4C4"));
			holder.icon.setVisibility(View.GONE);
			holder.tickerText.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.GONE);
		} else {
			// Example with 3 primary entries: positions 1 to 3 are store indexes 0 to 2, and
			// position 4 is the second header. Position 5 gives pos 4, which is over 3, so it
			// drops to store index 3.
			int pos = position - 1;
			// skip the second header row
			if (pos > activity.store.getPrimary().size()) {
				pos = pos - 1;
			}
			convertView.setBackgroundColor(Color.TRANSPARENT);
			holder.icon.setVisibility(View.VISIBLE);
			holder.tickerText.setVisibility(View.VISIBLE);
			holder.checkBox.setVisibility(View.VISIBLE);
			final PageEntry entry = activity.store.getItem(pos);
			try {
				// The entry's icon id is a resource id inside the other package, so its
				// resources are reached through that package's context.
				Context c = activity.createPackageContext(entry.getName(), Context.CONTEXT_IGNORE_SECURITY);
				holder.icon.setImageDrawable(c.getResources().getDrawable(entry.getIconId()));
				ApplicationInfo info = c.getPackageManager().getApplicationInfo(c.getPackageName(), 0);
				holder.nameText.setText(info.loadLabel(c.getPackageManager()));
				holder.tickerText.setText(entry.getTickerText() != null && !"null".equals(entry.getTickerText()) ? entry.getTickerText() : "");
				// System packages get a type label and an invisible checkbox, so
				// ToggleOnItemClickListener ignores taps on them.
				if (info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
					holder.typeText.setText("系统程序");
					holder.checkBox.setVisibility(View.INVISIBLE);
				}
				// The listener must be replaced before setChecked on a recycled row. Otherwise
				// restoring the check state would fire the previous row's listener and change that
				// entry's selection. The new listener only re-adds or re-removes this entry's own
				// name.
				holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, entry));
				if (activity.selectedSet.contains(entry.getName())) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}
			} catch (PackageManager.NameNotFoundException ex) {
				Logger.logError("MainActivity", "e", ex);
				// A package that is gone shows its name alone and cannot be ticked.
				holder.icon.setImageDrawable(null);
				holder.nameText.setText(entry.getName());
				holder.tickerText.setText("");
				holder.checkBox.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

	/**
	 * Shared with CheckChangeListener, which reaches selectedSet through it.
	 */
	final MainActivity activity;
}
