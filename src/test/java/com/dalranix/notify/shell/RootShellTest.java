package com.dalranix.notify.shell;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The shared su process; a class of its own, since RootShell keeps that process for the JVM's life. */
public class RootShellTest
{
  @Test(timeout = 60000)
  public void shellThatStopsAnsweringTimesOutAndIsReplaced() throws Exception
  {
    RootShell shell = RootShell.getInstance();
    // A shell that stops answering makes runCommands return false. The next call throws, and the
    // call after that gets a fresh shell.
    assertFalse(shell.runCommands(new String[] { "sleep 20" }));
    try {
      shell.runCommands(new String[] { "true" });
      fail("the busy shell answered");
    } catch (ShellException e) {
    }
    assertTrue(shell.runCommands(new String[] { "true" }));
  }
}
