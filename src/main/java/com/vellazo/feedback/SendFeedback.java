package com.vellazo.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Feedback screen; it reaches its layout, views and strings by name, so it fits any app package.
 */
public class SendFeedback extends Activity
{
  EditText b;
  EditText c;

  /**
   * Resolves a resource id by type and name in the running package. getIdentifier gives 0 for a
   * name it cannot find.
   */
  static int a(Context paramContext, String type, String name)
  {
    return paramContext.getResources().getIdentifier(name, type, paramContext.getPackageName());
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(a(this, "layout", "feedback"));
    this.b = ((EditText)findViewById(a(this, "id", "content")));
    this.c = ((EditText)findViewById(a(this, "id", "contact")));
    findViewById(a(this, "id", "send")).setOnClickListener(new a(this));
    findViewById(a(this, "id", "cancel")).setOnClickListener(new b(this));
  }
}
