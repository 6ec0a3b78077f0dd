/*
 * Callable that openShell runs before starting the shell; call returns null.
 */
package com.dalranix.notify.shell;

import java.util.concurrent.Callable;

final class OpenShellTask
  implements Callable
{
  private RootShell shell;

  OpenShellTask(RootShell shell)
  {
    this.shell = shell;
  }

  public final Object call() {
    return null;
  }
}
