/*
 * Drives SendFeedback through its content and contact fields and its send and cancel buttons. It
 * checks the toast shown, whether the screen finishes, and what ag logged.
 */
package com.vellazo.feedback;

import android.widget.EditText;

import com.dalranix.notify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dalranix.notify.Apps.agLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SendFeedbackTest
{
  private final SendFeedback screen = Robolectric.buildActivity(SendFeedback.class).setup().get();

  /**
   * Fills both fields before clicking send, so each test controls exactly what the send handler
   * reads.
   */
  private void send(String content, String contact)
  {
    ((EditText)screen.findViewById(R.id.content)).setText(content);
    ((EditText)screen.findViewById(R.id.contact)).setText(contact);
    screen.findViewById(R.id.send).performClick();
  }

  @Test
  public void emptyTextIsRefused()
  {
    // Empty content is refused with a toast, and the screen stays open. The absent log line has
    // two spaces because empty content would sit between "feedback " and " / ".
    send("", "qq 10001");
    assertEquals(screen.getString(R.string.TCFeedbackCannotEmpty), ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());
    assertFalse(agLog().contains("feedback  / qq 10001"));
  }

  @Test
  public void textAndContactAreHandedToAgent()
  {
    // ag logs the line as "feedback <content> / <contact>". After that, the submitted toast shows
    // and the screen finishes.
    send("广告太多了", "qq 10001");
    assertTrue(agLog().contains("feedback 广告太多了 / qq 10001"));
    assertEquals(screen.getString(R.string.TCFeedbackAlreadySubmit), ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void cancelCloses()
  {
    // Cancel closes the screen without any content having been entered.
    screen.findViewById(R.id.cancel).performClick();
    assertTrue(screen.isFinishing());
  }
}
