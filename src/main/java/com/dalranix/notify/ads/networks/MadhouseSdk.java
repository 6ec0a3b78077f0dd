/*
 * Detects its SDK by either of two class names, a view and a manager class, with no meta-data
 * fallback because its keys are null.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class MadhouseSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "优动智道";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "com.madhouse.android.ads.AdView", "com.madhouse.android.ads.AdManager" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return null;
	}
}
