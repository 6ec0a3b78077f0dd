/*
 * Checks HomeActivity's three buttons, its options menu and its calls to the ag agent. Each test
 * reads back either the class name of the next started activity, the latest alert dialog, or the
 * lines that ag logged.
 */
package com.dalranix.notify;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.Window;

import com.dalranix.notify.config.Settings;
import com.vellazo.feedback.SendFeedback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static com.dalranix.notify.Apps.agLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
  /**
   * JUnit creates a new test instance for each test method, so every test gets a fresh controller
   * that has already gone through create, start and resume.
   */
  private final ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
  private final HomeActivity home = controller.get();

  /**
   * Returns the class name of the activity started by the click. If the click started none, the
   * call chain fails with a NullPointerException.
   */
  private String clickOpens(int button)
  {
    home.findViewById(button).performClick();
    return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void scanButtonOpensAdScan()
  {
    assertEquals(CheckActivity.class.getName(), clickOpens(R.id.btn1));
  }

  @Test
  public void notificationButtonOpensAppList()
  {
    assertEquals(MainActivity.class.getName(), clickOpens(R.id.btn2));
  }

  @Test
  public void thirdButtonShowsComingSoon()
  {
    home.findViewById(R.id.btn3).performClick();
    AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("这个功能我们正在研发测试中敬请期待！", shadowOf(dialog).getMessage());
  }

  @Test
  public void feedbackMenuOpensFeedbackScreen()
  {
    Menu menu = new RoboMenu(home);
    home.onCreateOptionsMenu(menu);
    assertEquals("意见反馈", menu.getItem(0).getTitle());
    // onMenuItemSelected returns true when the feedback item is handled, and the intent it starts
    // must target SendFeedback.
    assertTrue(home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0)));
    assertEquals(SendFeedback.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void agHearsResumeAndPauseWhileEnabled()
  {
    controller.pause();
    // setup() already logged "enabled true" and the resume line, and pause() adds the pause line,
    // in that order.
    assertEquals(Arrays.asList("enabled true", "resume " + HomeActivity.class.getName(), "pause " + HomeActivity.class.getName()), agLog());
    ShadowLog.clear();
    // Settings.enabled is static and shared across tests in the same JVM, so the finally block
    // restores it even if resume or pause throws. While it is false, neither call may reach ag.
    Settings.enabled = false;
    try {
      controller.resume().pause();
    } finally {
      Settings.enabled = true;
    }
    assertEquals(Arrays.asList(), agLog());
  }
}
