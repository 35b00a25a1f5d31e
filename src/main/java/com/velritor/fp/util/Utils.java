/*
 * Holds app-wide helpers. It prints exception stack traces and sends users who are not logged in
 * to LoginActivity. It also shows a logout confirmation dialog, updates fields of the in-memory
 * current user, and formats numbers with DecimalFormat. Methods that need login or user state read
 * them from the HelpApplication singleton.
 */
package com.velritor.fp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.core.library.tools.ToolToast;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.activity.LoginActivity;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.User;

import java.text.DecimalFormat;

public class Utils {

    public static void handleException(Throwable ex) {
        if (ex != null) {
            StackTraceElement[] elements = ex.getStackTrace();
            if (elements != null) {
                StringBuilder builder = new StringBuilder();
                for (StackTraceElement element : elements
                        ) {
                    builder.append(element.toString());
                    builder.append("\n");
                }
            }
            // A null throwable is ignored, and nothing is printed.
            ex.printStackTrace();
        }
    }

    /**
     * 未登录时跳转到登录界面并返回true
     */
    public static boolean doLoginFirst(Context mContext){
        // Returns true when the user was redirected, so callers should stop their own action on
        // true and go on only on false.
        boolean isOk=false;
        if(!HelpApplication.getInstance().isLogined()){
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            ToolToast.showShort(mContext,R.string.login_first);
            isOk=true;
        }
        return isOk;
    }

    public static void doLoginOutDialog(Activity activity, final OnBtnClickL sure) {
        final NormalDialog dialog = new NormalDialog(activity);
        dialog.title(activity.getString(R.string.promote));
        dialog.content(activity.getString(R.string.loginout_now_or_not));
        // The first listener only dismisses the dialog; the caller's sure listener is second, so
        // it must dismiss the dialog itself if needed.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, sure
        );
        dialog.show();
    }

    // type: 0 头像, 1 名字, 2 性别
    public static void updateInfo(int type, String value) {
        // Changes only the in-memory user object; nothing here saves it or sends it to a server.
        User user = HelpApplication.getInstance().getmCurrentUser();
        // The checks are independent ifs, so a type that matches none of the three constants
        // leaves the user unchanged.
        if (type == Constant.VLAUE.MODIFY_TYPE_AVATAR) {
            user.setImage(value);
        }
        if (type == Constant.VLAUE.MODIFY_TYPE_NICKNAME) {
            user.setName(value);
        }
        if (type == Constant.VLAUE.MODIFY_TYPE_SEX) {
            user.setSex(value);
        }
    }

    /**
     * 设置double 保留几位小数
     * @param format
     * @param source
     * @return
     */
    public static String generateDecimalFormat(String format,double source) {
        // A pattern of "0.00" with 3.14159 gives "3.14"; DecimalFormat rounds half-even by
        // default.
        return new DecimalFormat(format).format(source);
    }

    private void full(Activity activity, boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attr);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
