/*
 * Runs MainActivity with a file named noroot present in the device folder, under which the root
 * check fails. It checks that the refusal dialog appears, that confirming it finishes the
 * activity, and that ag logs the event.
 */
package com.dalranix.notify;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.dalranix.notify.Apps.agLog;
import static com.dalranix.notify.Apps.device;
import static com.dalranix.notify.Apps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A phone without root; a class of its own, since RootShell keeps its su process for the JVM's life. */
@RunWith(RobolectricTestRunner.class)
public class NoRootTest
{
  /**
   * The marker is removed after each test, even a failing one, so it does not leak into later
   * tests that use the same device folder.
   */
  @After
  public void rootAgain()
  {
    device("noroot").delete();
  }

  @Test
  public void noRootDialogReportsAndCloses() throws Exception
  {
    device("noroot").createNewFile();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The dialog shows up only after background work finishes, so the test pumps the main looper
    // until one exists.
    until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("很抱歉，本软件仅支持root手机", shadowOf(dialog).getMessage());
    // Confirming the dialog finishes the activity, and it also sends the "noroot" event to ag.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    until(main::isFinishing);
    assertTrue(agLog().contains("event noroot"));
  }
}
