/*
 * Shared detection for ad SDKs. detect tries to load each of getClassNames through the target
 * context's class loader and stops at the first that loads. Only when none loads does it look for
 * any of getMetaDataKeys in the package's application meta-data. A match marks the record detected
 * and adds the SDK name and the matched string.
 */
package com.dalranix.notify.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalranix.notify.model.AppRecord;

public abstract class BaseAdSdk implements AdSdk {

	private void register(AppRecord record, String match) {
		record.markDetected();
		record.addSdkName(getName());
		record.addMatch(match);
	}

	@Override
	public final AppRecord detect(Context context) {
		AppRecord record = new AppRecord(context.getPackageName());

		if (this.getClassNames() != null) {
			for (String className : this.getClassNames()) {
				if (className == null) {
					continue;
				}
				try {
					context.getClassLoader().loadClass(className);
					register(record, className);
					break;
				} catch (ClassNotFoundException ex) {
				}
			}
		}
		// A class match, or a null key list, ends detection here, so meta-data is read only as a
		// fallback.
		if (record.isDetected() || getMetaDataKeys() == null) {
			return record;
		}
		for (String s : getMetaDataKeys()) {
			try {
				if (s == null) {
					continue;
				}
				ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle bundle = ai.metaData;
				if (bundle != null && bundle.get(s) != null) {
					register(record, s);
					break;
				}
			} catch (PackageManager.NameNotFoundException ex) {
			}
		}
		return record;
	}
}
