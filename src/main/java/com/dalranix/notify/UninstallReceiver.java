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
			Uri mUri = intent.getData();
			String strPackage = mUri.toString();
			// Splitting "package:com.example" on ':' gives the package name at index 1.
			String[] ss = strPackage.split(":");
			activity.ignored.add(ss[1]);
			activity.selected.remove(ss[1]);
			activity.resetCounters();
			activity.adapter.notifyDataSetInvalidated();
			ag.a(activity, "已卸载 " + ss[1]);
		} catch (Exception ex) {
			Logger.logError("E", "e", ex);
		}
	}

	private CheckActivity activity;
}
