/*
 * Callable that RootShell runs before writing the end marker; call returns null.
 */
package com.dalranix.notify.shell;

import java.util.concurrent.Callable;

final class EndMarkerWarmupTask
  implements Callable
{
  private RootShell shell;

  EndMarkerWarmupTask(RootShell shell)
  {
    this.shell = shell;
  }

  public final Object call() {
    return null;
  }
}
