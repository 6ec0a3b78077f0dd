/*
 * Runs "dumpsys notification" through the root shell with its output sent to a temporary file,
 * then reads that file back line by line. Only the first "Notification List:" section is parsed,
 * and it ends at the first empty line. Each "NotificationRecord" line starts a new PageEntry, and
 * the lines after it fill in the package name, icon id, flags and ticker text. addRecord then
 * places each entry that has a nonzero icon into the primary or secondary list of the returned
 * PageList.
 */
package com.dalranix.notify.scan;

import android.app.Notification;
import com.dalranix.appinfo.Logger;
import com.dalranix.notify.pages.PageEntry;
import com.dalranix.notify.pages.PageList;
import com.dalranix.notify.shell.RootShell;
import com.dalranix.notify.shell.ShellException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

public final class DumpsysParser
{
  public static PageList parseNotifications()
    throws ShellException
  {
    File file;
    try {
      // A failure to create the temp file is reported as ShellException, the same as a failed
      // shell run.
      file = File.createTempFile("notifytmp", null);
    } catch (IOException e) {
      throw new ShellException();
    }
    // The path is single-quoted so the shell treats the redirect target as one word.
    String[] commands = { "dumpsys notification > '" + file.getAbsolutePath() + "'" };
    boolean result = RootShell.getInstance().runCommands(commands);
    if (!result) {
      file.delete();
      throw new ShellException();
    }

    PageList list = new PageList();
    try {
      BufferedReader reader = new BufferedReader(new FileReader(file));
      while (true) {
        String line = reader.readLine();
        if (line == null)
          break;

        Logger.logVerbose("E", line);
        // Lines before the section header are only logged and skipped.
        if (line.indexOf("Notification List:") < 0)
          continue;

        boolean inRecord = false;
        PageEntry e = null;
        do {
          line = reader.readLine();
          if (line == null)
            break;

          // A new record header first flushes the previous entry, so an entry is added only once
          // all of its field lines have been read.
          if (line.indexOf("    NotificationRecord") >= 0) {
            inRecord = true;
            if ((e != null) && (e.getIconId() > 0)) {
              addRecord(e, list);
            }

            e = new PageEntry();

            // The name runs from after "pkg=" to the character before "id=", which drops the
            // separating space: "pkg=com.x id=3" gives "com.x". The line must contain both keys,
            // with "id=" after "pkg=".
            int pos = line.indexOf("pkg=");
            int end = line.indexOf("id=");
            String pkgName = line.substring(pos + 4, end - 1);

            e.setName(pkgName);
          }
          // inRecord is set only together with a new entry, so e is non-null in these field
          // branches.
          if ((inRecord) && (line.indexOf("      icon=") >= 0)) {
            int pos = line.indexOf("      icon=");
            int end = line.indexOf(" / ");
            // The text between "icon=" and " / " loses its first two characters before hex
            // parsing: "0x7f020001" becomes 2130837505.
            String hex = line.substring(pos + 11, end);
            hex = hex.substring(2);
            e.setIconId(Integer.parseInt(hex, 16));
          }

          if ((inRecord) && (line.indexOf("      flags=") >= 0)) {
            int pos = line.indexOf("      flags=");
            int start = pos + 12;
            // The flags run to the end of the line, so "flags=0x62" parses as 98.
            String hex = line.substring(start);
            hex = hex.substring(2);
            e.setFlags(Integer.parseInt(hex, 16));
          }

          if ((inRecord) && (line.indexOf("      tickerText=") >= 0)) {
            int pos = line.indexOf("      tickerText=");
            int start = pos + 17;
            String tickerText = line.substring(start);
            e.setTickerText(tickerText);
          }
        }
        while (!("".equals(line)));
        // Flushes the last record, which has no following header to trigger the flush.
        if ((e != null) && (e.getIconId() > 0)) {
          addRecord(e, list);
        }
        // Leaves the outer loop, so any later "Notification List:" section is ignored.
        break;
      }

      // After an IOException the entries parsed so far are still returned.
      reader.close();
      file.delete();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return list;
  }

  // Skips packages already listed; ongoing notifications go to the primary list.
  private static void addRecord(PageEntry entry, PageList list)
  {
    if ((entry == null) || (entry.getIconId() == 0))
      return;

    // Duplicates are matched by package name across both lists, so the first record seen for a
    // package wins, even if a later one is ongoing.
    Iterator iter1 = list.getPrimary().iterator();
    while (iter1.hasNext()) {
      PageEntry e1 = (PageEntry)iter1.next();
      if (e1.getName().equals(entry.getName()))
        return;
    }

    Iterator iter2 = list.getSecondary().iterator();
    while (iter2.hasNext()) {
      PageEntry e2 = (PageEntry)iter2.next();
      if (e2.getName().equals(entry.getName()))
        return;
    }

    // Only the ongoing bit is tested, so 0x62 and 0x3 are both primary.
    if ((entry.getFlags() & Notification.FLAG_ONGOING_EVENT) != 0)
      list.getPrimary().add(entry);
    else
      list.getSecondary().add(entry);
  }
}
