/*
 * Detects its SDK by either of two activity class names, then by one meta-data key when neither
 * class loads.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class WoobooSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "哇棒";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "com.wooboo.adlib_android.AdActivity", "com.wooboo.adlib_android.FullActivity" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return new String[] { "Wooboo_PID" };
	}
}
