/*
 * Common base for the app's activities. It hides the title bar, and when Settings.enabled is true
 * it calls ag.a on create and resume and ag.b on pause.
 */
package com.dalranix.notify;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.vellazo.a.a.ag;
import com.dalranix.notify.config.Settings;

public class BaseActivity extends Activity
{
  /**
   * Requests the no-title window feature, which must happen before any setContentView in
   * subclasses.
   */
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (Settings.enabled) {
      ag.a(true);
    }
  }

  protected void onPause()
  {
    super.onPause();
    if (Settings.enabled) {
      ag.b(this);
    }
  }

  protected void onResume()
  {
    super.onResume();
    if (Settings.enabled)
      ag.a(this);
  }
}
