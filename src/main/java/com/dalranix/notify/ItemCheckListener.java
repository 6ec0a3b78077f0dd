/*
 * Keeps CheckActivity.selected in step with each row's check box, using the package name held in
 * the box's tag. Ignored packages are never added or removed, and every handled change refreshes
 * the uninstall button count.
 */
package com.dalranix.notify;

import android.widget.CompoundButton;

import java.util.Set;

final class ItemCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  private AppListAdapter adapter;

  ItemCheckListener(AppListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    Set ignoredSet = this.adapter.activity.ignored;

    String packageName = paramCompoundButton.getTag().toString();
    if (!ignoredSet.contains(packageName)) {
      // This also runs when getView sets the box itself. Adding a name that is already selected,
      // or removing one that is absent, leaves the set unchanged.
      if (paramBoolean) {
        this.adapter.activity.selected.add(packageName);
        CheckActivity.updateUninstallButton(this.adapter.activity);
      } else {
        this.adapter.activity.selected.remove(packageName);
        CheckActivity.updateUninstallButton(this.adapter.activity);
      }
    }
  }
}
