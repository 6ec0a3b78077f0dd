/*
 * Detects its SDK from meta-data alone; with a null class list, either of two keys marks it.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class JuziSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "桔子平台";
	}

	@Override
	public String[] getClassNames() {
		return null;
	}

	@Override
	public String[] getMetaDataKeys() {
		return new String[] { "JUZI_APPID", "MARKET_ID" };
	}
}
