/*
 * Runs PackageScanner over the installed apps off the UI thread and turns its batches into list
 * rows. onPreExecute clears the list, the selection and the status text, and records the start
 * time. The scanner reports through ScanTaskListener, and its batches return through publishBatch
 * to onProgressUpdate on the UI thread. When the scan finishes without being cancelled,
 * onPostExecute puts the screen into its idle state. When the task is cancelled, onCancelled stops
 * the scanner.
 */
package com.dalranix.notify;

import android.os.AsyncTask;
import android.view.View;

import com.dalranix.notify.scan.PackageScanner;

import java.util.List;

final class ScanTask extends AsyncTask
{
  /**
   * Created inside doInBackground, so it is still null if the task is cancelled before that runs.
   * onCancelled checks for this before calling cancel.
   */
  private PackageScanner scanner;
  final CheckActivity activity;

  ScanTask(CheckActivity activity)
  {
    this.activity = activity;
  }

  // Lets the scan listener hand a batch of results to onProgressUpdate
  final void publishBatch(List batch)
  {
    publishProgress(new List[] { batch });
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    scanner = new PackageScanner();
    return scanner.scanInstalledApps(this.activity, new ScanTaskListener(this));
  }

  protected final void onCancelled()
  {
    super.onCancelled();
    if (this.scanner != null)
      this.scanner.cancel();
  }

  protected final void onPostExecute(Object result)
  {
    super.onPostExecute(result);
    if (!isCancelled()) {
      CheckActivity.stopScan(activity);
    }
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    this.activity.adapter.clear();
    this.activity.adapter.notifyDataSetChanged();
    this.activity.startTime = System.currentTimeMillis();
    this.activity.scanText.setText("");
    this.activity.scanText.setVisibility(View.VISIBLE);
    this.activity.selected.clear();
    CheckActivity.updateUninstallButton(this.activity);
  }

  protected final void onProgressUpdate(Object[] ls)
  {
    List[] values = (List[])ls;
    // Batches still queued when the task is cancelled are dropped, so a restarted scan never shows
    // rows from the old one.
    if (!isCancelled()) {
    	// Each batch's size is added to foundCount. For example, batches of 2 and then 3 show a
    	// total of 5.
    	this.activity.foundCount += values[0].size();
    	this.activity.resultText.setText("发现广告软件" + this.activity.foundCount + "款");
    	this.activity.listView.setVisibility(View.VISIBLE);
    	this.activity.adapter.addItems(values[0]);
    	this.activity.adapter.notifyDataSetChanged();
    }
  }
}
