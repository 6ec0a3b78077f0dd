/*
 * Detects its SDK by any of three activity class names, falling back to one meta-data key when
 * none of the classes loads.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class AdwoSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "安沃";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "com.adwo.appoffer.AdActivity", "com.adwo.adsdk.AdwoAdBrowserActivity", "com.adwo.adsdk.AdwoSplashAdActivity" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return new String[] { "Adwo_PID" };
	}
}
