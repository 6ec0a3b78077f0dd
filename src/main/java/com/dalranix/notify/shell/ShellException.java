/*
 * Checked exception, with no fields, for shell and temp-file failures.
 */
package com.dalranix.notify.shell;

public final class ShellException extends Exception
{}
