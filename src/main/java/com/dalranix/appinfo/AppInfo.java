/*
 * Holds the display label and icon loaded for one package, filled in by AppManager.getAppInfo.
 */
package com.dalranix.appinfo;

import android.graphics.drawable.Drawable;

public final class AppInfo
{
  public Drawable icon;
  public String label;
}
