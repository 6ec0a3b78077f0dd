/*
 * Connects PackageScanner callbacks, which run on the scan thread, to the screen. Progress and
 * current-package reports are posted to the activity's Handler, and result batches go through
 * ScanTask.publishBatch. Each callback does nothing once the task is cancelled.
 */
package com.dalranix.notify;

import com.dalranix.notify.scan.ScanListener;

import java.util.ArrayList;
import java.util.List;

final class ScanTaskListener
  implements ScanListener
{
  final ScanTask task;

  ScanTaskListener(ScanTask task)
  {
    this.task = task;
  }

  public final void onProgress(int total, int done)
  {
    if (!this.task.isCancelled())
      this.task.activity.handler.post(new ScanProgressUpdater(this, total, done));
  }

  public final void onPackageScanned(String packageName)
  {
    if (!this.task.isCancelled())
      this.task.activity.handler.post(new ScanStatusUpdater(this, packageName));
  }

  public final void onBatch(List batch)
  {
    if (!this.task.isCancelled())
    {
      // Copying gives the UI thread its own list, separate from the one the scanner passed in.
      ArrayList copy = new ArrayList();
      copy.addAll(batch);
      this.task.publishBatch(copy);
    }
  }
}
