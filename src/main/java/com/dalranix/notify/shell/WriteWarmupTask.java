/*
 * Callable that writeCommand runs before writing each command; call returns null.
 */
package com.dalranix.notify.shell;

import java.util.concurrent.Callable;

final class WriteWarmupTask
  implements Callable
{
  private RootShell shell;

  WriteWarmupTask(RootShell shell)
  {
    this.shell = shell;
  }

  public final Object call() {
    return null;
  }
}
