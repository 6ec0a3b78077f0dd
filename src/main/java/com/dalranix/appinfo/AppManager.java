/*
 * Wraps PackageManager lookups and the system uninstall screen for a single package name.
 * getAppInfo resolves a package's label and icon, and gives null when the package is not
 * installed. uninstall starts the delete activity, which asks the user to confirm.
 */
package com.dalranix.appinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class AppManager
{
  public static AppInfo getAppInfo(Context context, String packageName)
  {
    AppInfo info;
    // A missing package is logged through Logger and returned as null rather than thrown, so every
    // caller must handle a null result.
    try
    {
      info = new AppInfo();
      PackageManager packageManager = context.getPackageManager();
      // GET_META_DATA asks for the manifest metadata along with the application info.
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
      info.label = applicationInfo.loadLabel(packageManager).toString();
      info.icon = applicationInfo.loadIcon(packageManager);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      Logger.logError("E", "e", e);
      info = null;
    }
    return info;
  }

  public static void uninstall(Context context, String packageName)
  {
    // ACTION_DELETE names its target app with a package: scheme URI.
    Uri packageUri = Uri.parse("package:" + packageName);
    context.startActivity(new Intent(Intent.ACTION_DELETE, packageUri));
  }
}
