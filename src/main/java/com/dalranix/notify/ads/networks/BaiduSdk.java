/*
 * Detects its SDK through meta-data only: a null class list skips class probing, so either of two
 * keys counts.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class BaiduSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "百度联盟";
	}

	@Override
	public String[] getClassNames() {
		return null;
	}

	@Override
	public String[] getMetaDataKeys() {
		return new String[] { "BaiduMobAd_APP_ID", "BaiduMobAd_APP_SEC" };
	}
}
