/*
 * Callable that runCommands runs before opening the shell; call returns null.
 */
package com.dalranix.notify.shell;

import java.util.concurrent.Callable;

final class RunWarmupTask
  implements Callable
{
  private RootShell shell;

  RunWarmupTask(RootShell shell)
  {
    this.shell = shell;
  }

  public final Object call() {
    return null;
  }
}
