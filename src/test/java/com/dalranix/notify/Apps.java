package com.dalranix.notify;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: installed apps, the phone's device folder that the su and dumpsys stand-ins read,
 * waiting for AsyncTask results, the activities started, and what the ag stand-in was told.
 */
public final class Apps
{
  /** Installs an app labelled with the last part of its package name, carrying the given meta-data keys. */
  public static void install(String pkg, boolean system, String... metaKeys)
  {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    // The label is the text after the last dot, e.g. "com.ad.admob" shows as "admob". A name
    // without a dot keeps all of it.
    info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
    info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
    info.applicationInfo.metaData = new Bundle();
    for (String key : metaKeys)
      info.applicationInfo.metaData.putString(key, "1");
    shadowOf(getApplication().getPackageManager()).installPackage(info);
  }

  /** Runs the main looper, a bounded number of times, until the condition holds. */
  static void until(BooleanSupplier done) throws InterruptedException
  {
    // At most 500 rounds of 10 ms, about five seconds, before the final assert fails.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      // Idling runs the work posted to the main thread, such as AsyncTask results, between checks.
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  /** The "action data" of each activity started since the last call. */
  static List<String> started(Activity activity)
  {
    List<String> result = new ArrayList<>();
    for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
      result.add(i.getAction() + " " + i.getData());
    return result;
  }

  /** The messages the ag stand-in has logged. */
  public static List<String> agLog()
  {
    return ShadowLog.getLogsForTag("ag").stream().map(log -> log.msg).collect(Collectors.toList());
  }

  /** A file of the device folder (NOTIFY_DEVICE, set by surefire). */
  public static File device(String name)
  {
    // getenv gives null when the variable is unset, and new File(null) then throws
    // NullPointerException.
    File folder = new File(System.getenv("NOTIFY_DEVICE"));
    // The folder is created on demand, so no test has to make it first.
    folder.mkdirs();
    return new File(folder, name);
  }

  /** One notification in the form `dumpsys notification` prints it. */
  public static String record(String pkg, int icon, String ticker, int flags)
  {
    // Numbers are printed in hex as dumpsys shows them, e.g. flags 98 becomes "0x62". The record
    // hash and id are the same for every record.
    return "    NotificationRecord{41d2a7f0 pkg=" + pkg + " id=1 tag=null score=0}\n"
      + "      icon=0x" + Integer.toHexString(icon) + " / " + pkg + "\n"
      + "      tickerText=" + ticker + "\n"
      + "      flags=0x" + Integer.toHexString(flags) + "\n";
  }

  /** Saves the phone's notification dump: the given Notification Lists, each ended by a blank line. */
  public static void dump(String... lists) throws IOException
  {
    StringBuilder text = new StringBuilder("Current Notification Manager state:\n");
    for (String list : lists)
      text.append("  Notification List:\n").append(list).append("\n");
    // Written as UTF-8 so Chinese tickers keep their characters.
    Files.write(device("notification").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
  }
}
