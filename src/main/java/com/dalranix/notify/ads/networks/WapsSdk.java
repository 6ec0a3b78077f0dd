/*
 * Detects its SDK by one web-view class name or, when that fails, by either of two meta-data keys.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class WapsSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "万普平台";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "com.waps.OffersWebView" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return new String[] { "WAPS_ID", "WAPS_PID" };
	}
}
