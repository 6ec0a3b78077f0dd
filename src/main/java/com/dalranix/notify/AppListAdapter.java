/*
 * Backs the scan result list in CheckActivity. Rows are AppRecord entries added batch by batch,
 * and each row shows the app's icon and label, its SDK names joined by commas, and a check box.
 * Labels and icons are kept in a synchronized map keyed by package name. addItems starts a
 * CacheLoadTask thread to fill that map ahead of time, and getView loads any entry still missing
 * on the UI thread. Check state is read from the activity's selected and ignored sets, so rows
 * stay correct when their views are recycled.
 */
package com.dalranix.notify;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalranix.appinfo.AppInfo;
import com.dalranix.appinfo.AppManager;
import com.dalranix.notify.model.AppRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class AppListAdapter extends BaseAdapter
{
  final CheckActivity activity;
  /**
   * Holds raw AppRecord objects. addItems appends to it and clear empties it, and ScanTask calls
   * both on the UI thread.
   */
  private List items = new ArrayList();
  /**
   * Maps package names to AppInfo. Both the UI thread and CacheLoadTask threads write to it, so it
   * is wrapped in a synchronized map.
   */
  Map cache = Collections.synchronizedMap(new HashMap());

  AppListAdapter(CheckActivity activity)
  {
    this.activity = activity;
  }

  public final void clear()
  {
    this.items.clear();
  }

  public final void addItems(List paramList)
  {
    if (paramList != null) {
      this.items.addAll(paramList);
      // Each batch gets its own loader thread. The caller must still call notifyDataSetChanged to
      // show the new rows.
      new Thread(new CacheLoadTask(this, paramList)).start();
    }
  }

  public final int getCount()
  {
    return this.items.size();
  }

  /**
   * Row clicks read the row's check box directly, so no item object or id is looked up through the
   * adapter.
   */
  public final Object getItem(int paramInt)
  {
    return null;
  }

  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder localViewHolder;
    // Each row view is inflated once and then reused. The ViewHolder stored in the view's tag
    // avoids repeated findViewById calls.
    if (paramView == null) {
      paramView = this.activity.getLayoutInflater().inflate(R.layout.check_item, null);
      localViewHolder = new ViewHolder(this);
      localViewHolder.checkBox = ((CheckBox)paramView.findViewById(R.id.cb));
      // The listener is attached only when the row is inflated. It reads the package name from the
      // check box tag, which is set again on every bind below.
      localViewHolder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this));

      localViewHolder.icon = ((ImageView)paramView.findViewById(R.id.img));
      localViewHolder.nameText = ((TextView)paramView.findViewById(R.id.name));
      localViewHolder.typeLabel = ((TextView)paramView.findViewById(R.id.ad));
      paramView.setTag(localViewHolder);
    }
    else {
      localViewHolder = (ViewHolder)paramView.getTag();
    }

    AppRecord record = (AppRecord)this.items.get(paramInt);
    AppInfo appInfo = (AppInfo)this.cache.get(record.getName());
    // If the package is gone, getAppInfo gives null again and the row shows the package name.
    if (appInfo == null) {
    	appInfo = AppManager.getAppInfo(this.activity, record.getName());
    	this.cache.put(record.getName(), appInfo);
    }
    localViewHolder.icon.setImageDrawable(appInfo == null ? null : appInfo.icon);
    localViewHolder.nameText.setText(appInfo == null ? record.getName() : appInfo.label);

    ArrayList localArrayList = record.getSdkNames();
    String result;
    if ((localArrayList == null) || (localArrayList.size() == 0)) {
      result = "";
    }
    else
    {
      // Adds a comma after each name, then cuts off the last character. For example, [a, b] builds
      // "a,b," and gives "a,b". The empty check above keeps substring from running on an empty
      // string.
      Iterator element = localArrayList.iterator();
      String tmpResult = "";
      while (element.hasNext()) {
        tmpResult = tmpResult + element.next() + ",";
      }
      result = tmpResult.substring(0, tmpResult.length() - 1);
    }
    localViewHolder.typeLabel.setText(result);

    // The tag must be set before setChecked, because setChecked fires ItemCheckListener, which
    // uses this tag to update the selected set.
    localViewHolder.checkBox.setTag(record.getName());
    if (this.activity.selected.contains(record.getName()))
      localViewHolder.checkBox.setChecked(true);
    else {
      localViewHolder.checkBox.setChecked(false);
    }
    // Ignored entries hide their check box and show a struck-through name
    if (this.activity.ignored.contains(record.getName())) {
      localViewHolder.checkBox.setVisibility(View.INVISIBLE);
      // setFlags replaces all paint flags, so both branches include ANTI_ALIAS_FLAG. The else
      // branch also clears the strike-through left by a reused row. INVISIBLE keeps the check
      // box's space in the layout.
      localViewHolder.nameText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
    else {
      localViewHolder.checkBox.setVisibility(View.VISIBLE);
      localViewHolder.nameText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
    }
    return paramView;
  }
}
