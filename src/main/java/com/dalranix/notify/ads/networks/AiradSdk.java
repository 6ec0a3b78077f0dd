/*
 * Detects its SDK by one class name only; the null key list skips the meta-data check.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class AiradSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "airad";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "com.mt.airad.MultiAD" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return null;
	}
}
