/*
 * Feeds DumpsysParser.parseNotifications dumps written by Apps.dump and checks how records split
 * into the primary and secondary lists and which records are dropped.
 */
package com.dalranix.notify.scan;

import com.dalranix.notify.pages.PageEntry;
import com.dalranix.notify.pages.PageList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dalranix.notify.Apps.dump;
import static com.dalranix.notify.Apps.record;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DumpsysParserTest
{
  private static List<String> names(List entries)
  {
    List<String> names = new ArrayList<>();
    for (Object entry : entries)
      names.add(((PageEntry)entry).getName());
    return names;
  }

  @Test
  public void ongoingBitDecidesSection() throws Exception
  {
    // Flags 0x3 (0011), 0xa (1010) and 0x62 (0110 0010) all have bit 0x2 set, so they go to the
    // primary list in dump order. Flag 0x10 lacks it, so com.plain goes to the secondary list.
    dump(record("com.lights", 0x1080011, "a", 0x3)
      + record("com.plain", 0x1080011, "b", 0x10)
      + record("com.quiet", 0x1080011, "c", 0xa)
      + record("com.service", 0x1080011, "d", 0x62));
    PageList pages = DumpsysParser.parseNotifications();
    assertEquals(Arrays.asList("com.lights", "com.quiet", "com.service"), names(pages.getPrimary()));
    assertEquals(Arrays.asList("com.plain"), names(pages.getSecondary()));
  }

  @Test
  public void repeatedZeroIconAndLaterListsAreDropped() throws Exception
  {
    // The first list holds mail twice and a record with icon 0, and a second Notification List
    // follows. Only the first mail record survives, with ticker "a": the repeat, the zero icon and
    // the whole later list are all dropped.
    dump(record("com.mail", 0x1080011, "a", 0x10)
        + record("com.mail", 0x1080012, "b", 0x2)
        + record("com.noicon", 0, "c", 0x10),
      record("com.later", 0x1080011, "d", 0x10));
    PageList pages = DumpsysParser.parseNotifications();
    assertEquals(1, pages.getSize());
    assertEquals("com.mail", pages.getItem(0).getName());
    assertEquals("a", pages.getItem(0).getTickerText());
  }
}
