/*
 * Full-screen start screen where the user picks one of two roles, manager or help, before logging
 * in; the chosen user type is passed to LoginActivity as the "type" extra.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.base.BaseActivity;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;

public class ChooseActivity extends BaseActivity {
    @Bind(R.id.manager_layout)
    LinearLayout managerLayout;
    @Bind(R.id.help_layout)
    LinearLayout helpLayout;
    @Bind(R.id.root_layout)
    RelativeLayout rootLayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_version;
    }

    @Override
    public void initParms(Bundle parms) {
        // Sets full-screen mode and lets the window lay out beyond the screen edges, so the root
        // background drawable covers the whole display.
        hideSystemStatusBar();
    }

    private void hideSystemStatusBar() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        rootLayout.setBackgroundResource(R.drawable.choose_big);
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }


    @Override
    public void handleMessage(Message msg) {

    }



    @OnClick({R.id.manager_layout, R.id.help_layout})
    public void onClick(View view) {
        // Both bound layouts set a type; 0 would reach LoginActivity only if a click from some
        // other view were routed here.
        int type = 0;
        switch (view.getId()) {
            case R.id.manager_layout:
                type = Constant.VLAUE.USER_TYPE_MANAGER;
                break;
            case R.id.help_layout:
                type = Constant.VLAUE.USER_TYPE_HELP;
                break;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), LoginActivity.class);
        intent.putExtra("type", type);
        // No finish() follows, so this screen stays on the back stack beneath LoginActivity.
        startActivity(intent);
    }

}
