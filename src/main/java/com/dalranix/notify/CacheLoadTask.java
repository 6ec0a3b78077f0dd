package com.dalranix.notify;

import com.dalranix.appinfo.AppInfo;
import com.dalranix.appinfo.AppManager;
import com.dalranix.notify.model.AppRecord;

import java.util.Iterator;
import java.util.List;

/**
 * Loads labels and icons for a batch off the UI thread so getView finds them already cached.
 */
final class CacheLoadTask
  implements Runnable
{
  private AppListAdapter adapter;
  private final List apps;

  CacheLoadTask(AppListAdapter adapter, List paramList)
  {
    this.adapter = adapter;
    this.apps = paramList;
  }

  public final void run()
  {
    Iterator element = this.apps.iterator();
    while (element.hasNext())
    {
      AppRecord record = (AppRecord)element.next();
      // The cache is a synchronized map shared with getView on the UI thread, and a missing
      // package stores null.
      AppInfo appInfo = (AppInfo)adapter.cache.get(record.getName());
      if (appInfo == null)
      {
        appInfo = AppManager.getAppInfo(adapter.activity, record.getName());
        adapter.cache.put(record.getName(), appInfo);
      }
    }
  }
}
