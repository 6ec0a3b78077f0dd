/*
 * Reads the shell's output one byte at a time and checks the buffer after each byte for the end
 * marker followed by a newline. The result is the text before the marker. It runs on its own
 * thread so that the caller can bound the wait with a timeout.
 */
package com.dalranix.notify.shell;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

// Reads shell output until the end marker line and returns what came before it.
final class OutputReader
  implements Callable
{
  private RootShell shell;
  private final InputStream input;

  OutputReader(RootShell shell, InputStream input)
  {
    this.shell = shell;
    this.input = input;
  }

  public final Object call() throws ShellException, IOException {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    int cc = 0;
    while (true) {
      cc = this.input.read();
      // If the stream closes before the marker appears, ShellException is thrown.
      if (cc == -1)
        throw new ShellException();

      outputStream.write(cc);
      int pos = outputStream.toString().indexOf(RootShell.END_MARKER + "\n");
      if (pos < 0) {
        continue;
      }
      String output = outputStream.toString();
      output = output.substring(0, pos);
      return output;
    }
  }
}
