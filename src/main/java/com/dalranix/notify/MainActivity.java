/*
 * Second list screen built on MainListAdapter. Its button is handled by MainUninstallClickListener
 * and row taps by ToggleOnItemClickListener. Each time the screen resumes, a new RootCheckTask
 * runs. NoRootClickListener, a dialog handler for that task, can close this activity.
 */
package com.dalranix.notify;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.dalranix.notify.pages.PageList;

import java.util.HashSet;

public class MainActivity extends BaseActivity
{
  private ListView listView;
  private Button button;
  MainListAdapter adapter;
  PageList store;
  HashSet<String> selectedSet;
  ProgressBar progressBar;


  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.main);
    this.listView = ((ListView)findViewById(R.id.list));
    this.button = ((Button)findViewById(R.id.btn));
    this.progressBar = ((ProgressBar)findViewById(R.id.pb));
    this.button.setOnClickListener(new MainUninstallClickListener(this));
    this.adapter = new MainListAdapter(this);
    this.listView.setAdapter(this.adapter);
    this.listView.setCacheColorHint(Color.TRANSPARENT);
    this.listView.setOnItemClickListener(new ToggleOnItemClickListener(this));
  }

  protected void onResume()
  {
    super.onResume();
    // A new task is needed on every resume because an AsyncTask instance runs only once. Coming
    // back from another screen therefore repeats the check.
    RootCheckTask task = new RootCheckTask(this);
    task.execute();
  }
}
