/*
 * Settings screen with a sound toggle and tappable rows for feedback, about, clearing the cache,
 * version and logout. bindLayout builds the title bar and returns the layout. initView reads the
 * sound field, so the fields must already be bound when it runs. Taps on the five rows all arrive
 * at onClick, which picks the action by view id. The sound setting is kept through ShareUtils:
 * initView copies the stored value onto the toggle and writes every later change back. Logout
 * first asks for confirmation in a dialog, then hands control to the application object.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.data.DataCleanManager;
import com.core.library.tools.ToolAlert;
import com.core.library.tools.ToolToast;
import com.core.library.widget.togglebutton.ToggleButton;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.util.ShareUtils;
import com.velritor.fp.view.BaseStyleTitle;

public class SystemSettingActivity extends BaseManagerTitleActivity {

    @Bind(R.id.sound)
    ToggleButton sound;
    @Bind(R.id.feedback)
    TextView feedback;
    @Bind(R.id.about)
    TextView about;
    @Bind(R.id.clearcach)
    TextView clearcach;
    @Bind(R.id.verson_layout)
    LinearLayout verson_layout;
    @Bind(R.id.exit)
    LinearLayout exit;

    BaseStyleTitle mTitle;

    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", "设置");
        addActivityHeader(mTitle);
        return R.layout.layout_system_setting;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void managerTitleBg(int color) {
        // mTitle is assigned only in bindLayout, so a color change that arrives before that is
        // ignored instead of throwing.
        if (mTitle != null){
            mTitle.setBackgroundColor(color);
        }
    }

    @Override
    public void initView(View view) {
        if (ShareUtils.getSoundToggle(this)){
            sound.toggleOn();
        }else {
            sound.toggleOff();
        }
        // The listener is attached after the initial toggleOn or toggleOff, so setting the stored
        // state is never passed to it and is not written back to storage.
        sound.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                ShareUtils.saveSoundToggle(SystemSettingActivity.this,on);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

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

    @OnClick({R.id.feedback, R.id.about, R.id.clearcach, R.id.verson_layout, R.id.exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(this, SettingFeedbackActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.clearcach:
                // Only the external cache is cleared, and the toast appears as soon as this call
                // returns.
                DataCleanManager.cleanExternalCache(this);
                ToolToast.showShort(getContext(),"清理缓存完成");
                break;
            case R.id.verson_layout:
                ToolToast.showShort(getContext(),"检查完成，已经是最新版本");
                break;
            case R.id.exit:
                showExit();
                break;

        }
    }

    private void showExit() {
        // The first listener sends the user back to login through the application object; the
        // second only dismisses the dialog, so the user stays on this screen.
        ToolAlert.dialog(this, "提示", "是否要退出登陆?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                HelpApplication.getInstance().backToLogin();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }
}
