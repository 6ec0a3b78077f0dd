/*
 * Launches the app as a launcher would and prints the text of every visible TextView on the first
 * screen. It asserts nothing.
 */
package com.dalranix.notify;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.RuntimeEnvironment.getApplication;

/** The README's start command: launches the app from its launcher intent and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
  @Test
  public void start() throws Exception
  {
    // The activity class is taken from the package's launcher intent instead of being named here.
    // Passing that intent to buildActivity makes it the activity's getIntent().
    Intent launch = getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
    Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(home, launch).setup().get();
    System.out.println("Started " + home.getSimpleName() + ":");
    print(activity.getWindow().getDecorView());
  }

  /**
   * This is a depth-first walk in which a view that is not VISIBLE hides its whole subtree.
   * TextView subclasses such as Button are printed too.
   */
  private static void print(View view)
  {
    if (view.getVisibility() != View.VISIBLE)
      return;
    if (view instanceof TextView)
      System.out.println("  [" + ((TextView)view).getText() + "]");
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
        print(((ViewGroup)view).getChildAt(i));
  }
}
