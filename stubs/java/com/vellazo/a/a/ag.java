// Stand-in for the outside analytics and feedback agent that the app calls: it only logs what it is
// told (tag "ag") and sends nothing anywhere; d(Context) opens the feedback screen.
package com.vellazo.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.vellazo.feedback.SendFeedback;

public final class ag
{
  private static final String TAG = "ag";

  public static void a(boolean enabled)
  {
    Log.i(TAG, "enabled " + enabled);
  }

  public static void a(Activity activity)
  {
    Log.i(TAG, "resume " + activity.getClass().getName());
  }

  public static void b(Activity activity)
  {
    Log.i(TAG, "pause " + activity.getClass().getName());
  }

  public static void a(Context context, String event)
  {
    Log.i(TAG, "event " + event);
  }

  public static void d(Context context)
  {
    context.startActivity(new Intent(context, SendFeedback.class));
  }

  public static void a(Context context, String content, String contact)
  {
    Log.i(TAG, "feedback " + content + " / " + contact);
  }
}
