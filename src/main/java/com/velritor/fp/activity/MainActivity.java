/*
 * Hosts the main screen, a bottom tab bar of three fragments whose third fragment depends on the
 * signed-in user's type. The activity registers on the event bus in initParms and unregisters in
 * destroy. While registered, a LogoutEvent schedules a what-0 message on baseHandler, which resets
 * to the first tab and calls Utils.doLoginFirst. Tab selection recolours the status bar only for
 * manager users, and the back key needs two presses within two seconds to exit.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.core.library.base.BaseActivity;
import com.core.library.tools.ToolToast;
import com.core.library.widget.tab.NavigateTabBar;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.event.LogoutEvent;
import com.velritor.fp.fragment.HeartNewFragment;
import com.velritor.fp.fragment.HelperFragment;
import com.velritor.fp.fragment.NavInfoFragment;
import com.velritor.fp.fragment.UpdateHelperFragment;
import com.velritor.fp.util.StatusUtil;
import com.velritor.fp.util.Utils;

public class MainActivity extends BaseActivity implements NavigateTabBar.OnTabSelectedListener {
    @Bind(R.id.mainTabBar)
    NavigateTabBar mainTabBar;
    /**
     * Labels for the three tabs, in the same order initTab adds them; onTabSelected's cases 0 to 2
     * rely on that order.
     */
    private final String[] TAB_TEXT = {"爱心圈", "资讯", "我的"};
    /**
     * Time of the last back press that only showed the exit toast; the starting value 0 puts the
     * first press in the toast branch.
     */
    private long exitTime = 0;
    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initParms(Bundle parms) {
        Bus.getDefault().register(this);
    }

    @Override
    public void initView(View view) {
        initTab();
        mainTabBar.setTabSelectListener(this);
    }

    public void initTab() {
        /** 初始化底部按钮 */
        mainTabBar.addTab(HeartNewFragment.class, new NavigateTabBar.TabParam(R.drawable.love_gray, R.drawable.love_light, TAB_TEXT[0]));
        mainTabBar.addTab(NavInfoFragment.class, new NavigateTabBar.TabParam(R.drawable.info_gray, R.drawable.info_light, TAB_TEXT[1]));
        // Only USER_TYPE_HELP users get HelperFragment as the third tab; every other type gets
        // UpdateHelperFragment under the same icons and label.
        if (HelpApplication.getInstance().getmCurrentUser().getType()==Constant.VLAUE.USER_TYPE_HELP) {
            mainTabBar.addTab(HelperFragment.class, new NavigateTabBar.TabParam(R.drawable.mine_gray, R.drawable.mine_light, TAB_TEXT[2]));
        }else{
            mainTabBar.addTab(UpdateHelperFragment.class, new NavigateTabBar.TabParam(R.drawable.mine_gray, R.drawable.mine_light, TAB_TEXT[2]));
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        Bus.getDefault().unregister(this);
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg != null){
            // what 0 is the delayed message posted by onLogout; it returns the tab bar to the
            // first tab and, signed out, to sign-in.
            if(msg.what == 0) {
                mainTabBar.setCurrentSelectedTab(0);
                Utils.doLoginFirst(this);
            }
        }
    }

    @Override
    public void onTabSelected(NavigateTabBar.ViewHolder holder) {
        // Other user types leave the status bar as is; for managers, tabs 0 and 1 use
        // title_bar_bg, tab 2 uses blue_color, and any other index changes nothing.
        if (HelpApplication.getInstance().getmCurrentUser().getType()==Constant.VLAUE.USER_TYPE_MANAGER) {
            switch (holder.tabIndex) {
                case 0:{
                    StatusUtil.modifyStatus(this,getResources().getColor(R.color.title_bar_bg));
                    break;
                }
                case 1: {
                    StatusUtil.modifyStatus(this,getResources().getColor(R.color.title_bar_bg));
                    break;
                }
                case 2: {
                    StatusUtil.modifyStatus(this,getResources().getColor(R.color.blue_color));
                    break;
                }
            }
        }
    }

    @BusReceiver
    public void onLogout(LogoutEvent event) {
        if (event.isLogout) {
            // Posts what 0 to run 500 ms later; an event with isLogout false posts nothing.
            baseHandler.sendEmptyMessageDelayed(0, 500);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press at t shows the toast and sets exitTime to t; a second press
            // at t+1500 ms (1500 not above 2000) finishes and calls exit; a press at t+2500 ms
            // shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - this.exitTime) > 2000) {
                ToolToast.showShort(this.getContext(), R.string.exit_app);
                this.exitTime = System.currentTimeMillis();
            } else {
                finish();
                HelpApplication.getInstance().exit();
            }
            // Both branches consume the back-down event, so super.onKeyDown only sees other keys
            // and actions.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
