/*
 * Detects its SDK by either of two class names, a web view and an activity, with no meta-data
 * fallback.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class LmmobSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "力美广告";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "com.lmmob.ad.sdk.LmMobAdWebView", "com.lmmob.ad.sdk.LmMobFullImageActivity" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return null;
	}
}
