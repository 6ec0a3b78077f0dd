/*
 * Lists the installed packages that lack the system flag, then passes each name to AdSdkManager
 * detection and keeps the records marked detected. An optional ScanListener gets each detected
 * record as a batch, progress after every package, and the name of each scanned package. cancel()
 * sets a volatile flag that the loop checks before each package, and the scan then returns null.
 */
package com.dalranix.notify.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.dalranix.appinfo.Logger;
import com.dalranix.notify.ads.AdSdkManager;
import com.dalranix.notify.model.AppRecord;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PackageScanner
{
  /**
   * Volatile so that a cancel from another thread is seen by the loop; it is never reset, so later
   * scans on this instance return null at their first package.
   */
  private volatile boolean cancelled;

  /**
   * Returns records for non-system packages in which an ad SDK was detected, or null if cancelled.
   */
  public final List scanInstalledApps(Context context, ScanListener listener)
  {
    int scannedCount = 0;

    PackageManager packageManager = context.getPackageManager();
    List<PackageInfo> listAll = packageManager.getInstalledPackages(0);
    List listOnScan = new ArrayList();

    for (PackageInfo packageInfo : listAll) {
      // System apps are skipped.
      if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
        continue;

      listOnScan.add(packageInfo.packageName);
    }

    List  list  = new ArrayList();
    List  batch = new ArrayList();
    int detectedCount = 0;

    // Names are collected first so that the total passed to onProgress is known before detection
    // starts.
    Iterator pkg = listOnScan.iterator();
    while (pkg.hasNext()) {
      if (this.cancelled)
        return null;

      String pkgName = (String)pkg.next();
      AppRecord record = AdSdkManager.getInstance().detect(context, pkgName);
      if (record.isDetected()) {
        list.add(record);
        ++detectedCount;
        if (listener != null) {
          batch.add(record);
          // Modulo 1 is always zero, so each detected record is delivered as its own batch.
          if (detectedCount % 1 == 0) {
            listener.onBatch(batch);
            batch.clear();
          }
        }
      }
      ++scannedCount;
      if (listener != null) {
        // Modulo 1 makes progress fire after every package.
        if (scannedCount % 1 == 0) {
          listener.onProgress(listOnScan.size(), scannedCount);
        }
        listener.onPackageScanned(pkgName);
      }
      Logger.logVerbose("CHECK", "-------------do " + pkgName);
    }
    // The batch is always empty here because each detected record was flushed at once, so the
    // listener gets an empty batch and a repeat of the last progress.
    if (listener != null) {
      listener.onBatch(batch);
      listener.onProgress(listOnScan.size(), scannedCount);
    }
    Logger.logVerbose("CHECK", "find " + list.size());
    return list;
  }
  public final void cancel() {
    this.cancelled = true;
  }
}
