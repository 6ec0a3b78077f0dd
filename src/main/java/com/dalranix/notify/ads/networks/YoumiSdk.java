/*
 * Detects its SDK by either of two class names, an activity and a manager; null keys skip the
 * meta-data check.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class YoumiSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "有米广告";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "net.youmi.android.AdActivity", "net.youmi.android.AdManager" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return null;
	}
}
