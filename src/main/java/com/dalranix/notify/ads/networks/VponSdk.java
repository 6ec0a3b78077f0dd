/*
 * Detects its SDK by any of five class names, tried in order until one loads, one of them under a
 * different package prefix. The meta-data check is skipped because the keys are null.
 */
package com.dalranix.notify.ads.networks;

import com.dalranix.notify.ads.BaseAdSdk;

public final class VponSdk extends BaseAdSdk {

	@Override
	public String getName() {
		return "vpon";
	}

	@Override
	public String[] getClassNames() {
		return new String[] { "com.vpon.adon.android.WebInApp", "com.vpon.adon.android.CrazyAdRun",

		"com.vpon.adon.android.webClientHandler.QRActivity",
				"com.vpon.adon.android.webClientHandler.ShootActivity",
				"com.googleing.zxinging.client.android.CaptureActivity" };
	}

	@Override
	public String[] getMetaDataKeys() {
		return null;
	}
}
