package com.dalranix.notify.scan;

import java.util.List;

/**
 * Scan callbacks, invoked on the scanning thread.
 */
public abstract interface ScanListener
{
  public abstract void onProgress(int total, int done);

  public abstract void onPackageScanned(String packageName);

  /**
   * The list passed is cleared after the call, so implementations must copy it to keep it.
   */
  public abstract void onBatch(List batch);
}
