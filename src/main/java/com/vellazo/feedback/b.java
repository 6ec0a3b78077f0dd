/*
 * Click handler that only closes the SendFeedback screen it was given.
 */
package com.vellazo.feedback;

import android.view.View;

final class b implements View.OnClickListener
{
  private SendFeedback a;

  b(SendFeedback paramSendFeedback)
  {
    this.a = paramSendFeedback;
  }

  public final void onClick(View paramView)
  {
    this.a.finish();
  }
}
