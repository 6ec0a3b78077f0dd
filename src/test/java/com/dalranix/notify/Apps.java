package com.dalranix.notify;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: installed apps, waiting for AsyncTask results, and the uninstall requests made. */
public final class Apps
{
  /** Installs an app labelled with the last part of its package name, carrying the given meta-data keys. */
  public static void install(String pkg, boolean system, String... metaKeys)
  {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
    info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
    info.applicationInfo.metaData = new Bundle();
    for (String key : metaKeys)
      info.applicationInfo.metaData.putString(key, "1");
    shadowOf(getApplication().getPackageManager()).installPackage(info);
  }

  /** Runs the main looper, a bounded number of times, until the condition holds. */
  static void until(BooleanSupplier done) throws InterruptedException
  {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  /** The "action data" of each activity started since the last call. */
  static List<String> started(Activity activity)
  {
    List<String> result = new ArrayList<>();
    for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
      result.add(i.getAction() + " " + i.getData());
    return result;
  }
}
