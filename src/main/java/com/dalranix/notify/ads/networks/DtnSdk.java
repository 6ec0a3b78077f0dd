/*
 * Detects its SDK from meta-data alone, since the class list is null; either an app-id entry or a
 * secret-key entry matches.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class DtnSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "大头鸟";
	}

	@Override
	public String[] getClassNames() {
		return null;
	}

	@Override
	public String[] getMetaDataKeys() {
		return new String[] { "DTN_APP_ID", "DTN_SECRET_KEY" };
	}
}
