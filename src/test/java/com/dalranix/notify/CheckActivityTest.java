/*
 * Drives CheckActivity under Robolectric against five installed packages: three non-system apps
 * that carry ad SDK meta-data keys, one plain app and one system app that carries such a key. Each
 * test first waits until the control button shows its rescan label, which marks the end of the
 * scan, and then lays out the list rows so they can be read. The tests cover the progress counts
 * and summary texts, stopping and restarting the scan, uninstalling the ticked apps, striking out
 * an app removed mid-session, and a row whose package info cannot be loaded.
 */
package com.dalranix.notify;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.dalranix.notify.model.AppRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.dalranix.notify.Apps.install;
import static com.dalranix.notify.Apps.started;
import static com.dalranix.notify.Apps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest
{
  private CheckActivity check;
  private ListView list;
  private Button ctrl;
  private Button uninstall;

  @Before
  public void open() throws InterruptedException
  {
    // The packages are installed before the activity is built, so they are already present when
    // its scan reads the package list during setup().
    install("com.ad.admob", false, "ADMOB_PUBLISHER_ID");
    install("com.ad.waps", false, "WAPS_ID");
    install("com.ad.baidu", false, "BaiduMobAd_APP_ID");
    install("com.clean", false);
    // This is a system app with an ad key, so it must stay off the list. The expected rows in
    // scanListsEachFlaggedApp hold only the three non-system ad apps.
    install("com.system.ad", true, "ADMOB_PUBLISHER_ID");
    check = Robolectric.buildActivity(CheckActivity.class).setup().get();
    list = check.findViewById(R.id.list);
    ctrl = check.findViewById(R.id.ctrl_btn);
    uninstall = check.findViewById(R.id.uninstall_btn);
  }

  private String text(int id)
  {
    return ((TextView)check.findViewById(id)).getText().toString();
  }

  private void waitForScan() throws InterruptedException
  {
    // until() pumps the main looper for up to 500 rounds of 10 ms each. populateItems() is needed
    // because otherwise the ListView has no laid-out child rows to inspect.
    until(() -> "重新扫描".equals(ctrl.getText().toString()));
    shadowOf(list).populateItems();
  }

  /** Label of each listed app, with its SDK names. */
  private Map<String, String> rows()
  {
    // Rows are keyed by label, and install() labels an app with the last part of its package name,
    // so com.ad.admob appears as "admob". Using a map also means row order is not checked.
    Map<String, String> rows = new HashMap<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      assertNotNull(((ImageView)row.findViewById(R.id.img)).getDrawable());
      rows.put(((TextView)row.findViewById(R.id.name)).getText().toString(), ((TextView)row.findViewById(R.id.ad)).getText().toString());
    }
    return rows;
  }

  @Test
  public void scanListsEachFlaggedApp() throws InterruptedException
  {
    waitForScan();
    // The expected total is the package manager's count less one, so one installed package is not
    // counted by the scan. The bar's maximum, its progress and both count texts must all match
    // that number.
    int total = getApplication().getPackageManager().getInstalledPackages(0).size() - 1;
    assertEquals(total, check.progressBar.getMax());
    assertEquals(total, check.progressBar.getProgress());
    assertEquals("已扫描" + total + "款安装软件", text(R.id.count));
    // The elapsed seconds vary from run to run, so this text is matched with a regex instead of
    // compared exactly.
    assertTrue(text(R.id.totalscan).matches("共扫描" + total + "款安装软件，耗时\\d+秒"));
    assertTrue(text(R.id.scan).startsWith("正在扫描："));
    // Three apps are found: com.clean has no ad key, and com.system.ad is skipped as a system app.
    assertEquals("发现广告软件3款", text(R.id.scanresult));
    Map<String, String> expected = new HashMap<>();
    expected.put("admob", "Admob");
    expected.put("waps", "万普平台");
    expected.put("baidu", "百度联盟");
    assertEquals(expected, rows());
  }

  @Test
  public void ctrlButtonStopsThenRescans() throws InterruptedException
  {
    waitForScan();
    // Clicking while idle starts a new scan: the button turns to cancel, uninstall is disabled,
    // both counts reset to 0 and the adapter empties. The second click cancels the task and
    // restores the rescan label, and the third click scans again until three rows are back.
    ctrl.performClick();
    assertEquals("取消", ctrl.getText().toString());
    assertFalse(uninstall.isEnabled());
    assertEquals("已扫描0款安装软件", text(R.id.count));
    assertEquals("发现广告软件0款", text(R.id.scanresult));
    assertEquals(0, list.getAdapter().getCount());
    ctrl.performClick();
    assertEquals("重新扫描", ctrl.getText().toString());
    assertTrue(uninstall.isEnabled());
    assertTrue(check.scanTask.isCancelled());
    ctrl.performClick();
    until(() -> "重新扫描".equals(ctrl.getText().toString()) && list.getAdapter().getCount() == 3);
  }

  @Test
  public void selectedAppsAreUninstalled() throws InterruptedException
  {
    waitForScan();
    // An item click on row 0 and a checkbox click on row 1 both select an app, and the uninstall
    // button shows the selection count, 2.
    list.performItemClick(list.getChildAt(0), 0, 0);
    list.getChildAt(1).findViewById(R.id.cb).performClick();
    assertEquals("卸载选中(2)", uninstall.getText().toString());
    uninstall.performClick();
    Set<String> expected = new HashSet<>();
    // Each checkbox tag holds its row's package name. The uninstall click starts one DELETE intent
    // per selected package, and the two are compared as sets because their start order is not
    // asserted.
    for (int i = 0; i < 2; i++)
      expected.add("android.intent.action.DELETE package:" + list.getChildAt(i).findViewById(R.id.cb).getTag());
    assertEquals(expected, new HashSet<>(started(check)));
  }

  @Test
  public void removedAppIsStruckOut() throws InterruptedException
  {
    waitForScan();
    list.performItemClick(list.getChildAt(0), 0, 0);
    String pkg = (String)list.getChildAt(0).findViewById(R.id.cb).getTag();
    // The removal broadcast is handled off the test thread, so the test waits until the package
    // shows up in ignored. By then it must also have been dropped from selected.
    getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
    until(() -> check.ignored.contains(pkg));
    assertFalse(check.selected.contains(pkg));
    // After the rows are redrawn, the removed app's checkbox is hidden and its name is struck
    // through. Because the app is no longer selected, uninstalling starts nothing.
    shadowOf(list).populateItems();
    View row = list.getChildAt(0);
    assertEquals(View.INVISIBLE, row.findViewById(R.id.cb).getVisibility());
    assertTrue((((TextView)row.findViewById(R.id.name)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    uninstall.performClick();
    assertTrue(started(check).isEmpty());
  }

  @Test
  public void rowOfAppGoneBeforeItsInfoLoadsShowsPackageName() throws InterruptedException
  {
    waitForScan();
    // The adapter is refilled with a record for a package that was never installed, so the row
    // falls back to showing the package name as its label.
    check.adapter.clear();
    check.adapter.addItems(new ArrayList<>(Collections.singletonList(new AppRecord("com.gone"))));
    check.adapter.notifyDataSetChanged();
    shadowOf(list).populateItems();
    assertEquals("com.gone", ((TextView)list.getChildAt(0).findViewById(R.id.name)).getText().toString());
  }
}
