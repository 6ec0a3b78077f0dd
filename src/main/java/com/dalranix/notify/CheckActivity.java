/*
 * Runs the installed-app scan screen. A ScanTask scans in the background and feeds found packages
 * into AppListAdapter, while the progress views show the count and elapsed time. The control
 * button switches between startScan and stopScan, using a Boolean tag that records whether a scan
 * is running. Users tick rows into the selected set, and the uninstall button opens the system
 * uninstall screen for them. A PACKAGE_REMOVED receiver is registered in onCreate and unregistered
 * in onDestroy. A scan starts as soon as the activity is created.
 */
package com.dalranix.notify;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalranix.view.ScanView;

import java.util.HashSet;
import java.util.Set;

public class CheckActivity extends BaseActivity
{
  AppListAdapter adapter;
  ListView listView;
  /**
   * Running total of found packages. ScanTask.onProgressUpdate adds each batch's size to it, and
   * resetCounters sets it back to zero.
   */
  int foundCount = 0;
  ProgressBar progressBar;
  TextView scanText;
  ScanView scanView;
  Handler handler;
  ScanTask scanTask;
  TextView countText;
  Button ctrlButton;
  Button uninstallButton;
  TextView totalText;
  TextView resultText;
  /**
   * Set in ScanTask.onPreExecute. ScanProgressUpdater subtracts it from the current time to show
   * elapsed seconds.
   */
  long startTime;
  /**
   * Package names the user has ticked. It is cleared at the start of each scan, and its size is
   * shown in the uninstall button text.
   */
  Set selected = new HashSet();
  /**
   * Package names that can't be selected or uninstalled. Their rows hide the check box and strike
   * through the name.
   */
  Set ignored = new HashSet();
  private View.OnClickListener uninstallListener = new UninstallClickListener(this);
  private BroadcastReceiver receiver;
  private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
  private View.OnClickListener ctrlListener = new ScanToggleListener(this);

  final void resetCounters()
  {
    this.foundCount = 0;
    this.progressBar.setProgress(0);
    this.resultText.setText("发现广告软件0款");
    this.totalText.setText("共扫描0款安装软件，耗时0秒");
    this.countText.setText("已扫描0款安装软件");
  }

  /**
   * Puts the screen into the idle state. The false tag on the control button makes the next click
   * start a new scan.
   */
  static void stopScan(CheckActivity activity)
  {
    activity.ctrlButton.setTag(false);
    activity.ctrlButton.setText("重新扫描");
    activity.scanText.setVisibility(View.GONE);
    activity.scanView.finish();
    activity.uninstallButton.setEnabled(true);
    activity.uninstallButton.setBackgroundResource(R.drawable.btn);
    if (!activity.scanTask.isCancelled())
      activity.scanTask.cancel(true);
  }

  /**
   * Cancels any running task before creating a new one, since an AsyncTask instance can execute
   * only once. resetCounters and scanView.reset clear what the previous run displayed.
   */
  static void startScan(CheckActivity activity)
  {
    activity.ctrlButton.setTag(true);
    activity.ctrlButton.setText("取消");
    activity.resetCounters();
    activity.scanView.reset();
    activity.uninstallButton.setEnabled(false);
    activity.uninstallButton.setBackgroundResource(R.color.btn_disable);
    if (!activity.scanTask.isCancelled())
      activity.scanTask.cancel(true);
    activity.scanTask = new ScanTask(activity);
    activity.scanTask.execute();
  }

  /**
   * Called after every change to selected, so the button always shows the current count.
   */
  static void updateUninstallButton(CheckActivity activity)
  {
    activity.uninstallButton.setText("卸载选中(" + activity.selected.size() + ")");
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.check);
    this.handler = new Handler();
    this.listView = ((ListView)findViewById(R.id.list));
    this.countText = ((TextView)findViewById(R.id.count));
    this.progressBar = ((ProgressBar)findViewById(R.id.process));
    this.scanText = ((TextView)findViewById(R.id.scan));
    this.scanView = ((ScanView)findViewById(R.id.scan_img));
    this.totalText = ((TextView)findViewById(R.id.totalscan));
    this.resultText = ((TextView)findViewById(R.id.scanresult));
    this.ctrlButton = ((Button)findViewById(R.id.ctrl_btn));
    this.uninstallButton = ((Button)findViewById(R.id.uninstall_btn));
    this.adapter = new AppListAdapter(this);
    this.listView.setCacheColorHint(Color.TRANSPARENT);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(this.itemClickListener);
    resetCounters();
    // The package scheme must be added, because PACKAGE_REMOVED broadcasts carry a package: URI
    // and a filter without a scheme would not match them.
    this.receiver = new UninstallReceiver(this);
    IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
    filter.addDataScheme("package");
    registerReceiver(this.receiver, filter);
    this.ctrlButton.setOnClickListener(this.ctrlListener);
    this.uninstallButton.setOnClickListener(this.uninstallListener);
    // The first scan starts right away. Because ctrlButton has no tag yet, a click during this
    // scan goes to stopScan.
    this.scanTask = new ScanTask(this);
    this.scanTask.execute();
  }

  protected void onDestroy()
  {
    super.onDestroy();
    // Cancelling here stops the listener from posting any more updates to this activity's views
    // once it is destroyed.
    unregisterReceiver(this.receiver);
    if (!this.scanTask.isCancelled())
      this.scanTask.cancel(true);
  }
}
