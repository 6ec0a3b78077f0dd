/*
 * Loads the notification list off the UI thread and hands it to the activity. onPreExecute resets
 * selectedSet and shows the progress bar. doInBackground parses notifications through
 * DumpsysParser. onPostExecute hides the bar, then either stores the result and refreshes the
 * adapter or, on a null result, shows a dialog saying only rooted phones are supported.
 */
package com.dalranix.notify;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;

import com.dalranix.appinfo.Logger;
import com.dalranix.notify.shell.ShellException;
import com.dalranix.notify.pages.PageList;
import com.dalranix.notify.scan.DumpsysParser;

import java.util.HashSet;

final class RootCheckTask extends AsyncTask {

	RootCheckTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

	private static PageList loadNotifications() {
		PageList ret = null;
		try {
			// A ShellException leaves ret null, which onPostExecute reports as a phone without
			// root.
			ret = DumpsysParser.parseNotifications();
		} catch (ShellException ex) {

		}
		return ret;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadNotifications();
	}

	@Override
	protected void onPostExecute(Object result) {
		PageList pages = (PageList) result;
		try {
			activity.progressBar.setVisibility(View.GONE);
		} catch (Exception ex) {
			Logger.logError("E", "e", ex);
		}
		if (pages == null) {
			new AlertDialog.Builder(activity).setMessage("很抱歉，本软件仅支持root手机").setPositiveButton("确定", new NoRootClickListener(this)).show();
		} else {
			this.activity.store = pages;
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPreExecute() {
		this.activity.selectedSet = new HashSet<String>();
		try {
			activity.progressBar.setVisibility(View.VISIBLE);
		} catch (Exception ex) {
			Logger.logError("E", "e", ex);
		}
	}

	final MainActivity activity;
}
