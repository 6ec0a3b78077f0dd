/*
 * HomeActivity button handler that shows dialog id 1, which HomeActivity.onCreateDialog builds as
 * a message box.
 */
package com.dalranix.notify;

import android.view.View;

final class ShowDialogListener
  implements View.OnClickListener
{
  private HomeActivity activity;

  ShowDialogListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    this.activity.showDialog(1);
  }
}
