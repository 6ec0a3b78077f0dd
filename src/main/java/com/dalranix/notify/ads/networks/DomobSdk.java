/*
 * Detects its SDK by one activity class name or, when that class does not load, by one meta-data
 * key.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class DomobSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "多盟";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "cn.domob.android.ads.DomobActivity" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return new String[] { "DOMOB_PID" };
	}
}
