/*
 * Checks an installed package for known ad SDKs. detect builds a context for that package with its
 * code included. It then asks each AdSdk in the fixed list built by the constructor and returns
 * the first record marked detected. When none matches, it returns a plain undetected record for
 * the package name.
 */
package com.dalranix.notify.ads;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dalranix.notify.model.AppRecord;
import com.dalranix.notify.ads.networks.AdmobSdk;
import com.dalranix.notify.ads.networks.AdwoSdk;
import com.dalranix.notify.ads.networks.AiradSdk;
import com.dalranix.notify.ads.networks.BaiduSdk;
import com.dalranix.notify.ads.networks.DianruSdk;
import com.dalranix.notify.ads.networks.DomobSdk;
import com.dalranix.notify.ads.networks.DtnSdk;
import com.dalranix.notify.ads.networks.JuziSdk;
import com.dalranix.notify.ads.networks.LmmobSdk;
import com.dalranix.notify.ads.networks.MadhouseSdk;
import com.dalranix.notify.ads.networks.VponSdk;
import com.dalranix.notify.ads.networks.WapsSdk;
import com.dalranix.notify.ads.networks.WiyunSdk;
import com.dalranix.notify.ads.networks.WoobooSdk;
import com.dalranix.notify.ads.networks.YoumiSdk;

import java.util.ArrayList;
import java.util.List;

public final class AdSdkManager {

	/**
	 * Returns instance when it is set, and otherwise constructs a new manager with its own fifteen
	 * detectors.
	 */
	public static AdSdkManager getInstance() {
		if (instance == null) {
			return new AdSdkManager();
		}
		return instance;
	}

	private AdSdkManager() {
		sdks = new ArrayList<AdSdk>();
		sdks.add(new AdmobSdk());
		sdks.add(new AdwoSdk());
		sdks.add(new AiradSdk());
		sdks.add(new BaiduSdk());
		sdks.add(new DianruSdk());
		sdks.add(new DomobSdk());
		sdks.add(new DtnSdk());
		sdks.add(new JuziSdk());
		sdks.add(new LmmobSdk());
		sdks.add(new MadhouseSdk());
		sdks.add(new VponSdk());
		sdks.add(new WapsSdk());
		sdks.add(new WiyunSdk());
		sdks.add(new WoobooSdk());
		sdks.add(new YoumiSdk());
	}

	/**
	 * Returns the first detected record in list order, so the order in the constructor decides
	 * which SDK is reported when several match.
	 */
	public AppRecord detect(Context context, String packageName) {
		try {

			// CONTEXT_INCLUDE_CODE gives the context a class loader over the target package's
			// code, which BaseAdSdk needs for probing class names. CONTEXT_IGNORE_SECURITY allows
			// that code to be loaded into this process.
			context = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY | Context.CONTEXT_INCLUDE_CODE);

		} catch (PackageManager.NameNotFoundException ex) {
			// An unknown package yields an undetected record, the same as an app with no detected
			// SDK.
			return new AppRecord(packageName);
		}
		for (AdSdk sdk : sdks) {
			AppRecord r = sdk.detect(context);
			if (r.isDetected()) {
				return r;
			}
		}
		return new AppRecord(packageName);
	}

	/**
	 * Detectors in the order they are tried: fifteen, all added in the constructor.
	 */
	private List<AdSdk> sdks;
	private static AdSdkManager instance;
}
