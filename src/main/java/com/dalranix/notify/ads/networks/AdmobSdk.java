/*
 * Detects its SDK by a single activity class name or, when that fails, by a single publisher-id
 * meta-data key.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class AdmobSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "Admob";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "com.google.ads.AdActivity" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return new String[] { "ADMOB_PUBLISHER_ID" };
	}

}
