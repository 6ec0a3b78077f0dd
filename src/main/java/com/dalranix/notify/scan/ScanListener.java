/*
 * Callbacks that report scan progress as (total, done), each scanned package, and batches of
 * detected records.
 */
package com.dalranix.notify.scan;

import java.util.List;

public interface ScanListener
{
  void onProgress(int total, int done);

  void onPackageScanned(String packageName);

  void onBatch(List batch);
}
