/*
 * Checks AdSdkManager.detect and PackageScanner one installed package at a time, covering a
 * meta-data key, a numeric meta-data value, a class on the class path, which SDK wins when several
 * match, and the skipping of system apps. The class case is prepared once per test class by
 * writing an empty class file with ASM, which is deleted after the last test.
 */
package com.dalranix.notify.ads;

import com.dalranix.notify.model.AppRecord;
import com.dalranix.notify.scan.PackageScanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dalranix.notify.Apps.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * Under Robolectric every package context shares the test class loader, so a class written to the
 * test class path for this JVM stands for code inside every installed app: here Youmi's, the last
 * SDK that AdSdkManager tries.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDetectionTest
{
  /**
   * The path is relative to the working directory and lands in the test class output folder, which
   * is on the test class path.
   */
  private static final File YOUMI = new File("target/test-classes/net/youmi/android/AdActivity.class");

  @BeforeClass
  public static void shipYoumiClass() throws Exception
  {
    // The class has no fields or methods, so ASM need not compute frames or stack sizes. It is a
    // public class that extends Object and implements no interfaces.
    ClassWriter writer = new ClassWriter(0);
    writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, "net/youmi/android/AdActivity", null, "java/lang/Object", null);
    YOUMI.getParentFile().mkdirs();
    Files.write(YOUMI.toPath(), writer.toByteArray());
  }

  @AfterClass
  public static void removeYoumiClass()
  {
    YOUMI.delete();
  }

  /**
   * Installs the package as a non-system app, asserts that it was flagged, and returns the names
   * of the SDKs it was flagged for.
   */
  private static List detect(String pkg, String... metaKeys)
  {
    install(pkg, false, metaKeys);
    AppRecord record = AdSdkManager.getInstance().detect(getApplication(), pkg);
    assertTrue(record.isDetected());
    return record.getSdkNames();
  }

  @Test
  public void metaDataKeyFlagsApp()
  {
    // The key WAPS_PID also flags the app, even though other tests use WAPS_ID.
    assertEquals(Arrays.asList("万普平台"), detect("com.ad.waps", "WAPS_PID"));
  }

  @Test
  public void numericMetaDataValueFlagsApp()
  {
    // install() stores only string values. Here an int is put straight into the stored package
    // info's meta-data, so detection must accept a non-string value.
    install("com.ad.domob", false);
    shadowOf(getApplication().getPackageManager()).getInternalMutablePackageInfo("com.ad.domob").applicationInfo.metaData.putInt("DOMOB_PID", 12345);
    assertEquals(Arrays.asList("多盟"), AdSdkManager.getInstance().detect(getApplication(), "com.ad.domob").getSdkNames());
  }

  @Test
  public void classNameFlagsApp()
  {
    // No meta-data keys are given, so only the class written in shipYoumiClass can flag this app.
    assertEquals(Arrays.asList("有米广告"), detect("com.ad.youmi"));
  }

  @Test
  public void firstSdkInListWinsWhenSeveralMatch()
  {
    // The waps key is passed first, yet only the admob name comes back. The order of the SDK list
    // decides, not the order of the meta-data, and only one name is reported.
    assertEquals(Arrays.asList("Admob"), detect("com.ad.both", "WAPS_ID", "ADMOB_PUBLISHER_ID"));
  }

  @Test
  public void systemAppIsSkipped()
  {
    install("com.system.ad", true, "ADMOB_PUBLISHER_ID");
    install("com.ad.admob", false, "ADMOB_PUBLISHER_ID");
    List<String> flagged = new ArrayList<>();
    // The scan is called with null as its second argument. The records are named by package name
    // here, and the system app must be absent even though it carries the same key as com.ad.admob.
    for (Object record : new PackageScanner().scanInstalledApps(getApplication(), null))
      flagged.add(((AppRecord)record).getName());
    assertTrue(flagged.contains("com.ad.admob"));
    assertFalse(flagged.contains("com.system.ad"));
  }
}
