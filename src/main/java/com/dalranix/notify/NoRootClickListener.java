/*
 * Dialog button handler for RootCheckTask. It passes the task's activity and the text "noroot" to
 * ag.a, then closes that activity.
 */
package com.dalranix.notify;

import android.content.DialogInterface;

import com.vellazo.a.a.ag;

final class NoRootClickListener
  implements DialogInterface.OnClickListener
{
  private RootCheckTask task;

  NoRootClickListener(RootCheckTask task)
  {
    this.task = task;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ag.a(this.task.activity, "noroot");
    this.task.activity.finish();
  }
}
