/*
 * Shows the package currently being scanned in scanText. It is posted through the activity's
 * Handler because the scanner reports from a background thread.
 */
package com.dalranix.notify;

final class ScanStatusUpdater
  implements Runnable
{
  private ScanTaskListener listener;
  private final String text;

  ScanStatusUpdater(ScanTaskListener listener, String paramString)
  {
    this.listener = listener;
    this.text = paramString;
  }

  public final void run()
  {
    this.listener.task.activity.scanText.setText("正在扫描：" + this.text);
  }
}
