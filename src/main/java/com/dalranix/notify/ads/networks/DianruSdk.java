/*
 * Detects its SDK by a single class name; a null key list means there is no meta-data fallback.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class DianruSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "点入";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "com.dianru.sdk.keycode" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return null;
	}
}
