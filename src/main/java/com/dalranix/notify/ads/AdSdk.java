/*
 * Describes one ad SDK by a display name plus the class names and meta-data keys that reveal it,
 * and detects it in a package context.
 */
package com.dalranix.notify.ads;

import android.content.Context;

import com.dalranix.notify.model.AppRecord;

public interface AdSdk {

	public String getName();

	public String[] getClassNames();

	public String[] getMetaDataKeys();

	public AppRecord detect(Context context);
}
