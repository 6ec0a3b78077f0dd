/*
 * HomeActivity button handler that starts CheckActivity with an explicit intent, opening the scan
 * screen above the home screen.
 */
package com.dalranix.notify;

import android.content.Intent;
import android.view.View;

final class OpenCheckListener
  implements View.OnClickListener
{
  private HomeActivity activity;

  OpenCheckListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    Intent intent = new Intent(activity, CheckActivity.class);
    this.activity.startActivity(intent);
  }
}
