package com.dalranix.notify;

import com.dalranix.notify.scan.ScanListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on the scan thread; UI changes are posted to the handler, and batches go through
 * publishProgress.
 */
final class ScanTaskListener
  implements ScanListener
{
  final ScanTask task;

  ScanTaskListener(ScanTask task)
  {
    this.task = task;
  }

  public final void onProgress(int paramInt1, int paramInt2)
  {
    if (!this.task.isCancelled())
      this.task.activity.handler.post(new ScanProgressUpdater(this, paramInt1, paramInt2));
  }

  public final void onPackageScanned(String paramString)
  {
    if (!this.task.isCancelled())
      this.task.activity.handler.post(new ScanStatusUpdater(this, paramString));
  }

  /**
   * The batch is copied so the scanner can reuse or change its list after handing it over.
   */
  public final void onBatch(List paramList)
  {
    if (!this.task.isCancelled())
    {
      ArrayList localArrayList = new ArrayList();
      localArrayList.addAll(paramList);
      this.task.publishBatch(localArrayList);
    }
  }
}
