package com.velritor.fp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velritor.fp.R;

/**
 * Share choice sheet at the bottom of the screen: WeChat friend (R.id.weixin_friend_tview),
 * WeChat moments (R.id.weixin_cricle) and close (R.id.close). Each tap goes to the listener
 * given, which dismisses the dialog itself.
 */
public class CustomerDialog extends Dialog {

    public CustomerDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        setContentView(R.layout.dialog_customer);
        findViewById(R.id.weixin_friend_tview).setOnClickListener(listener);
        findViewById(R.id.weixin_cricle).setOnClickListener(listener);
        findViewById(R.id.close).setOnClickListener(listener);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
