/*
 * HomeActivity button handler that starts MainActivity with an explicit intent, opening it above
 * the home screen.
 */
package com.dalranix.notify;

import android.content.Intent;
import android.view.View;

final class OpenMainListener
  implements View.OnClickListener
{
  private HomeActivity activity;

  OpenMainListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View paramView)
  {
    Intent intent = new Intent(activity, MainActivity.class);
    this.activity.startActivity(intent);
  }
}
