/*
 * Handles a broadcast carrying a package URI by adding that package to the CheckActivity's ignored
 * collection and removing it from selected. It then resets the activity's counters and invalidates
 * its list.
 */
package com.dalranix.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vellazo.a.a.ag;
import com.dalranix.appinfo.Logger;

final class UninstallReceiver extends BroadcastReceiver {

	UninstallReceiver(CheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		try {
			// data has the form "package:<name>"
			Uri data = intent.getData();
			String dataString = data.toString();
			// Example: "package:com.example.app" splits into "package" and "com.example.app". Any
			// failure, such as an intent without data, is logged and the broadcast is dropped.
			String[] parts = dataString.split(":");
			activity.ignored.add(parts[1]);
			activity.selected.remove(parts[1]);
			activity.resetCounters();
			activity.adapter.notifyDataSetInvalidated();
			ag.a(activity, "已卸载 " + parts[1]);
		} catch (Exception ex) {
			Logger.logError("E", "e", ex);
		}
	}

	private CheckActivity activity;
}
