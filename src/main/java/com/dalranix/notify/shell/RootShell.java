/*
 * Keeps one shared su process and runs commands through it. runCommands opens or reuses the
 * process with openShell and writes each trimmed, nonblank command. It then echoes END_MARKER and
 * waits up to five seconds for the output before that marker. Every method takes the same
 * ReentrantLock, so a whole runCommands call, including its nested writes and reads, runs as one
 * unit per instance. Each method first runs a warm-up FutureTask on the calling thread and ignores
 * its result and exceptions.
 */
package com.dalranix.notify.shell;

import com.dalranix.appinfo.Logger;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

public final class RootShell
{
  /**
   * Created lazily under the class lock, so every thread shares one instance.
   */
  private static RootShell instance;
  /**
   * Log tag used only when debug is true.
   */
  private static String tag = "SuperCommand";
  /**
   * False, so every Logger call in this class is skipped.
   */
  private static boolean debug = false;
  /**
   * Package-private so that OutputReader can look for it.
   */
  static String END_MARKER = "endofoperation";
  /**
   * Upper bound on how long readResult waits for the marker.
   */
  private static long DEFAULT_TIMEOUT_MS = 5000L;
  /**
   * Null until openShell succeeds, and set back to null when it fails.
   */
  private Process process;
  /**
   * Reentrant, so methods called from runCommands can lock again on the same thread.
   */
  private ReentrantLock lock = new ReentrantLock();

  private RootShell() {
  }

  public static synchronized RootShell getInstance() {
    if (instance == null)
      instance = new RootShell();

    return instance;
  }

  private String readResult(InputStream inputStream)
    throws InterruptedException, ExecutionException, TimeoutException
  {
    this.lock.lock();
    try {
      try {
        FutureTask warmUp = new FutureTask(new ReadWarmupTask(this));
        // run() executes on this thread, so get only collects an already finished result.
        warmUp.run();

        warmUp.get(5L, TimeUnit.MILLISECONDS);
      } catch (Exception e) {
      }
      if (inputStream != null) {
        FutureTask task = new FutureTask(new OutputReader(this, inputStream));
        // The reader runs on a new thread so that get can give up after the timeout with a
        // TimeoutException.
        new Thread(task).start();
        return (String)task.get(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
      }
      return null;
    } finally {
      this.lock.unlock();
    }
  }

  private void writeEndMarker(OutputStream outputStream)
    throws IOException
  {
    this.lock.lock();
    try {
      try {
        FutureTask warmUp = new FutureTask(new EndMarkerWarmupTask(this));
        warmUp.run();
        warmUp.get(5L, TimeUnit.MILLISECONDS);
      }
      catch (Exception e) {
      }
      // The shell echoes the marker only after the earlier commands finish, so the output before
      // it belongs to this batch.
      writeCommand(outputStream, "echo " + END_MARKER);
    } finally {
      this.lock.unlock();
    }
  }

  private void writeCommand(OutputStream outputStream, String command) throws IOException
  {
    this.lock.lock();
    try {
      try {
        FutureTask task = new FutureTask(new WriteWarmupTask(this));
        task.run();

        task.get(5L, TimeUnit.MILLISECONDS);
      }
      catch (Exception e) {
      }
      // The newline ends the command, and flush sends it at once; getBytes uses the platform
      // default charset.
      outputStream.write((command + "\n").getBytes());
      outputStream.flush();
      if (debug)
        Logger.logVerbose(tag, "write " + command);
    } finally {
      this.lock.unlock();
    }
  }

  private boolean openShell()
  {
    this.lock.lock();
    try {
      FutureTask task = new FutureTask(new OpenShellTask(this));
      task.run();

      task.get(5L, TimeUnit.MILLISECONDS);
    }
    catch (Exception e) {
    }
    Process suProcess = null;
    try {
      Runtime runtime = Runtime.getRuntime();
      // A live process is reused; otherwise a new su process is started.
      if (this.process == null) {
        suProcess = runtime.exec("su");
        if (debug)
          Logger.logVerbose(tag, "ask for su");
      }
      else {
        suProcess = this.process;
      }
      InputStream readStream = suProcess.getInputStream();
      OutputStream writeStream = suProcess.getOutputStream();
      // An echo round trip confirms that the shell answers before the process is kept; if su is
      // denied or slow, the read fails or times out and lands in the catch.
      writeEndMarker(writeStream);
      String line = readResult(readStream);
      if (debug)
        Logger.logVerbose(tag, line + " result");
      this.process = suProcess;
      return true;
    } catch (Exception e) {
      if (debug)
        Logger.logError(tag, "error", e);
      // A reused process is destroyed on failure too, and dropped so the next open starts a new one.
      if (suProcess != null)
        suProcess.destroy();
      this.process = null;
    } finally {
      this.lock.unlock();
    }

    return false;
  }

  public final boolean runCommands(String[] commands) throws ShellException
  {
    this.lock.lock();
    try {
      try {
        FutureTask task1 = new FutureTask(new RunWarmupTask(this));
        task1.run();
        task1.get(5L, TimeUnit.MILLISECONDS);
      }
      catch (Exception e) {
      }
      // Null returns false without opening the shell, but an empty array still opens it and
      // round-trips the marker.
      if (commands == null)
        return false;

      if (!(openShell())) {
        throw new ShellException();
      }

      try
      {
        InputStream readStream = this.process.getInputStream();
        OutputStream writeStream = this.process.getOutputStream();
        // Each command is trimmed, and null or blank ones are skipped.
        for (String str : commands) {
          if ((str == null) || ("".equals(str.trim())))
            continue;
          writeCommand(writeStream, str.trim());
        }

        writeEndMarker(writeStream);
        // The output is only logged, so success means only that the marker arrived in time.
        String line = readResult(readStream);
        if (debug)
          Logger.logVerbose(tag, "result: " + line);
        return true;
      } catch (IOException e) {
        if (debug)
          Logger.logVerboseWithThrowable(tag, "error", e);
      }
      catch (InterruptedException e) {
        if (debug)
          Logger.logVerboseWithThrowable(tag, "error", e);
      }
      catch (ExecutionException e) {
        if (debug)
          Logger.logVerboseWithThrowable(tag, "error", e);
      }
      catch (TimeoutException e) {
        if (debug)
          Logger.logVerboseWithThrowable(tag, "error", e);
      }

      return false;
    } finally {
      this.lock.unlock();
    }
  }
}
