/*
 * Carries one progress report from the scan thread to the UI thread. There it sets the progress
 * bar's range and value and rewrites the scanned-count and elapsed-time texts.
 */
package com.dalranix.notify;

final class ScanProgressUpdater
  implements Runnable
{
  private ScanTaskListener listener;
  private final int max;
  private final int progress;

  ScanProgressUpdater(ScanTaskListener listener, int max, int progress)
  {
    this.listener = listener;
    this.max = max;
    this.progress = progress;
  }

  public final void run()
  {
    this.listener.task.activity.progressBar.setMax(max);
    this.listener.task.activity.progressBar.setProgress(progress);
    this.listener.task.activity.countText.setText("已扫描" + progress + "款安装软件");
    // Elapsed seconds use integer division, so 2500 ms since startTime is shown as 2.
    this.listener.task.activity.totalText.setText("共扫描" + progress + "款安装软件，耗时" + (System.currentTimeMillis() - listener.task.activity.startTime) / 1000L + "秒");
  }
}
