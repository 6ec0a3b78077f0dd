/*
 * Lets a tap anywhere on a row flip that row's check box, which then updates the selection through
 * ItemCheckListener.
 */
package com.dalranix.notify;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CheckActivity activity;

  ItemClickListener(CheckActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    CheckBox checkBox = (CheckBox)paramView.findViewById(R.id.cb);
    // On ignored rows the box is invisible but still flips, and ItemCheckListener then leaves
    // selected unchanged.
    checkBox.setChecked(!checkBox.isChecked());
  }
}
