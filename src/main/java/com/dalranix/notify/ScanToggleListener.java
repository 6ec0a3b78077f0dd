/*
 * Control button handler. A false tag, set by stopScan, starts a new scan, while a null or true
 * tag stops the current one. Both paths first call ag.a with a short text.
 */
package com.dalranix.notify;

import android.view.View;

import com.vellazo.a.a.ag;

final class ScanToggleListener
  implements View.OnClickListener
{
  private CheckActivity activity;

  ScanToggleListener(CheckActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    if ((paramView.getTag() != null) && (!((Boolean)paramView.getTag()))) {
    	ag.a(activity, "开始扫描 ");
    	CheckActivity.startScan(activity);
    } else {
    	ag.a(activity, "暂停扫描");
    	CheckActivity.stopScan(activity);
    }
  }
}
