/*
 * Sends each log call twice: once under the caller's tag and once under one shared tag, so all
 * output can also be filtered in one place. Logging is on only when Settings.enabled is false, and
 * that choice is fixed once when the class loads. When logging is off, each method does nothing
 * and returns 0.
 */
package com.dalranix.appinfo;

import android.util.Log;

import com.dalranix.notify.config.Settings;

public final class Logger
{
  private static boolean enabled = !Settings.enabled;

  public static int logVerbose(String id, String message)
  {
    int result = 0;
    if (enabled) {
      Log.v("Total", id + " -- " + message);
      // The returned value comes only from the call under the caller's own tag, not from the
      // shared-tag call.
      result = Log.v(id, message);
    }
    return result;
  }

  public static int logVerboseWithThrowable(String id, String message, Throwable e)
  {
    int result = 0;
    if (enabled) {
      Log.v("Total", id + " -- " + message, e);
      result = Log.v(id, message, e);
    }
    return result;
  }

  public static int logError(String id, String message, Throwable e)
  {
    int result = 0;
    if (enabled)
    {
      Log.e("Total", id + " -- " + message, e);
      result = Log.e(id, message, e);
    }
    return result;
  }
}
