/*
 * Detects its SDK by any of three class names, two offer classes and an ad view, without a
 * meta-data fallback.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class WiyunSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "微云";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "com.wiyun.offer.OfferList", "com.wiyun.offer.OfferBanner", "com.wiyun.ad.AdView" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return null;
	}
}
