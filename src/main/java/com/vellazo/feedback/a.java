/*
 * Submit handler for SendFeedback. It reads the text of the b field, and if it is empty it shows a
 * toast and stops. Otherwise it passes that text and c's text to ag.a, shows a second toast and
 * closes the screen. Both toast texts come from resource ids that SendFeedback.a returns.
 */
package com.vellazo.feedback;

import android.view.View;
import android.widget.Toast;

import com.vellazo.a.a.ag;

final class a implements View.OnClickListener
{
  private SendFeedback a;

  a(SendFeedback paramSendFeedback)
  {
    this.a = paramSendFeedback;
  }

  public final void onClick(View paramView)
  {
    String content = this.a.b.getText().toString();
    
    if (content.length() == 0)
    {
      Toast.makeText(this.a, this.a.getString(SendFeedback.a(
        this.a, "string", "TCFeedbackCannotEmpty")), Toast.LENGTH_SHORT).show();
      return;
    }
    
    ag.a(this.a, content, this.a.c
        .getText().toString());
    
    Toast.makeText(
        this.a,
        this.a.getString(SendFeedback.a(
            this.a, "string",
            "TCFeedbackAlreadySubmit")), Toast.LENGTH_SHORT).show();
    
    this.a.finish();
  }
}
