/*
 * On click, asks AppManager to uninstall every package name in the activity's selectedSet, one
 * call per name, and passes ag.a a message naming each package.
 */
package com.dalranix.notify;

import android.view.View;

import com.vellazo.a.a.ag;
import com.dalranix.appinfo.AppManager;

final class MainUninstallClickListener implements View.OnClickListener {

	MainUninstallClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (String pkg : activity.selectedSet) {
			AppManager.uninstall(activity, pkg);
			ag.a(activity, "准备卸载 " + pkg);
		}
	}

	private MainActivity activity;
}
