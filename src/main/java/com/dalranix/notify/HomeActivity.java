/*
 * Entry screen with three buttons. One opens CheckActivity, one opens MainActivity, and one shows
 * dialog 1. The options menu holds one item with id 0, and selecting it calls ag.d.
 */
package com.dalranix.notify;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.vellazo.a.a.ag;

public class HomeActivity extends BaseActivity
{
  private Button checkButton;
  private Button dialogButton;
  private Button mainButton;

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.home);
    this.checkButton = ((Button)findViewById(R.id.btn1));
    this.mainButton = ((Button)findViewById(R.id.btn2));
    this.dialogButton = ((Button)findViewById(R.id.btn3));
    this.checkButton.setOnClickListener(new OpenCheckListener(this));
    this.mainButton.setOnClickListener(new OpenMainListener(this));
    this.dialogButton.setOnClickListener(new ShowDialogListener(this));
  }

  /**
   * Only id 1 is built here, as a message dialog with one positive button. showDialog keeps the
   * built dialog, so this runs once per activity for that id.
   */
  protected Dialog onCreateDialog(int paramInt)
  {
    Dialog result;
    if (paramInt == 1)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage("这个功能我们正在研发测试中敬请期待！");
      builder.setPositiveButton("确定", null);
      result = builder.create();
    }
    else
    {
      result = super.onCreateDialog(paramInt);
    }
    return result;
  }

  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    // Item id 0 is matched again in onMenuItemSelected.
    paramMenu.add(Menu.NONE, 0, Menu.NONE, "意见反馈");
    return super.onCreateOptionsMenu(paramMenu);
  }

  public boolean onMenuItemSelected(int paramInt, MenuItem paramMenuItem)
  {
    boolean result;
    // Returning true for id 0 marks the event as handled. Any other item goes to the default
    // handling.
    if (paramMenuItem.getItemId() == 0)
    {
      ag.d(this);
      result = true;
    }
    else
    {
      result = super.onMenuItemSelected(paramInt, paramMenuItem);
    }
    return result;
  }
}
