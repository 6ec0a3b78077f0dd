/*
 * Opens the system uninstall screen for each selected package that is not in the ignored set, and
 * calls ag.a with the package name for each. One delete activity starts per package, so ticking
 * several apps opens several confirmation screens.
 */
package com.dalranix.notify;

import android.view.View;

import com.vellazo.a.a.ag;
import com.dalranix.appinfo.AppManager;

import java.util.Iterator;

final class UninstallClickListener
  implements View.OnClickListener
{
  private CheckActivity activity;

  UninstallClickListener(CheckActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    Iterator localIterator = activity.selected.iterator();
    while (localIterator.hasNext())
    {
      String packageName = (String)localIterator.next();
      if (!activity.ignored.contains(packageName))
      {
        AppManager.uninstall(activity, packageName);
        ag.a(activity, "准备卸载 " + packageName);
      }
    }
  }
}
