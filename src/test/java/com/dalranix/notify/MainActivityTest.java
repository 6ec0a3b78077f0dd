/*
 * Runs MainActivity on a notification dump that is written to the device folder before the
 * activity starts, with three installed apps, one of them a system app. open() waits until the
 * view R.id.pb is gone, then lays out the rows. The tests check the two-section row layout and the
 * uninstall of ticked apps.
 */
package com.dalranix.notify;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.dalranix.notify.Apps.dump;
import static com.dalranix.notify.Apps.install;
import static com.dalranix.notify.Apps.record;
import static com.dalranix.notify.Apps.started;
import static com.dalranix.notify.Apps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
  private MainActivity main;
  private ListView list;

  @Before
  public void open() throws Exception
  {
    install("com.music", false);
    install("com.mail", false);
    install("com.phone", true);
    // Flags 0x62 and 0x3 both have bit 0x2 set, so music and phone go under the ongoing header,
    // while mail (0x10) goes under the other one. The second music record does not get a row of
    // its own.
    dump(record("com.music", android.R.drawable.ic_media_play, "正在播放", 0x62)
      + record("com.mail", android.R.drawable.ic_dialog_email, "新邮件", 0x10)
      + record("com.phone", android.R.drawable.sym_call_incoming, "通话中", 0x3)
      + record("com.music", android.R.drawable.ic_media_pause, "已暂停", 0x10));
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    list = main.findViewById(R.id.list);
    until(() -> main.findViewById(R.id.pb).getVisibility() == View.GONE);
    shadowOf(list).populateItems();
  }

  private String text(int row, int id)
  {
    return ((TextView)list.getChildAt(row).findViewById(id)).getText().toString();
  }

  @Test
  public void listsOngoingThenOtherNotifications()
  {
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      // Each row becomes "pkg|type|info". The header rows at 0 and 3 have empty type and info and
      // no icon, which is why they are skipped in the drawable check.
      rows.add(text(i, R.id.pkg) + "|" + text(i, R.id.type) + "|" + text(i, R.id.info));
      if (i != 0 && i != 3)
        assertNotNull(((ImageView)list.getChildAt(i).findViewById(R.id.img)).getDrawable());
    }
    // The phone app is labelled as a system program, and its checkbox at row 2 is hidden, so it
    // cannot be ticked.
    assertEquals(Arrays.asList("正在进行的||", "music||正在播放", "phone|系统程序|通话中", "通知||", "mail||新邮件"), rows);
    assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.ck).getVisibility());
  }

  @Test
  public void selectedAppsAreUninstalled()
  {
    // Rows 1 and 4 are music and mail. The button starts one DELETE intent per selected package,
    // and these are compared as a set.
    list.performItemClick(list.getChildAt(1), 1, 0);
    list.performItemClick(list.getChildAt(4), 4, 0);
    main.findViewById(R.id.btn).performClick();
    assertEquals(new HashSet<>(Arrays.asList("android.intent.action.DELETE package:com.music", "android.intent.action.DELETE package:com.mail")),
      new HashSet<>(started(main)));
  }
}
