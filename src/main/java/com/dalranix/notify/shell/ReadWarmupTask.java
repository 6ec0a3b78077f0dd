/*
 * Callable that readResult runs before reading output; call returns null.
 */
package com.dalranix.notify.shell;

import java.util.concurrent.Callable;

final class ReadWarmupTask
  implements Callable
{
  private RootShell shell;

  ReadWarmupTask(RootShell shell)
  {
    this.shell = shell;
  }

  public final Object call() {
    return null;
  }
}
