package com.vellazo.feedback;

import android.widget.EditText;

import com.dalranix.notify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SendFeedbackTest
{
  private final SendFeedback screen = Robolectric.buildActivity(SendFeedback.class).setup().get();

  private void send(String content, String contact)
  {
    ((EditText)screen.findViewById(R.id.content)).setText(content);
    ((EditText)screen.findViewById(R.id.contact)).setText(contact);
    screen.findViewById(R.id.send).performClick();
  }

  private boolean agReceived(String message)
  {
    return ShadowLog.getLogsForTag("ag").stream().anyMatch(log -> log.msg.equals(message));
  }

  @Test
  public void emptyTextIsRefused()
  {
    send("", "qq 10001");
    assertEquals(screen.getString(R.string.TCFeedbackCannotEmpty), ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());
    assertFalse(agReceived("feedback  / qq 10001"));
  }

  @Test
  public void textAndContactAreHandedToAgent()
  {
    send("广告太多了", "qq 10001");
    assertTrue(agReceived("feedback 广告太多了 / qq 10001"));
    assertEquals(screen.getString(R.string.TCFeedbackAlreadySubmit), ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void cancelCloses()
  {
    screen.findViewById(R.id.cancel).performClick();
    assertTrue(screen.isFinishing());
  }
}
