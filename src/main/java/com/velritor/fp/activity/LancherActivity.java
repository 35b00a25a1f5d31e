/*
 * Splash screen that goes full screen, starts the location service and, after a delay, opens
 * either the user guide or ChooseActivity, then finishes itself. Navigation is timed by posting
 * GO_HOME or GO_GUIDE messages to baseHandler; handleMessage passes each message's what to LetGo,
 * which picks the target screen. A stored boolean preference decides between guide and home.
 * loginNow posts the same GO_HOME message with a shorter delay once the server answers, and
 * records the user in the application.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.core.library.base.BaseActivity;
import com.core.library.tools.ToolSharedPre;
import com.umeng.message.PushAgent;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.LoginStatus;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.service.LocationService;
import com.velritor.fp.util.ShareUtils;

/**
 * 欢迎页
 */
public class LancherActivity extends BaseActivity {
    private String areaId;
    private String areaName;
    /**
     * Shares the value 1 with GO_GUIDE, but no handler message in this class uses it.
     */
    private final int REQUEST_PERMISSION = 1;
    /**
     * Message codes for baseHandler; LetGo treats GO_HOME as the home screen and every other value
     * as the guide.
     */
    private final int GO_HOME = 0;
    private final int GO_GUIDE = 1;
    @Bind(R.id.img_launcher)
    ImageView imgLauncher;

    @Override
    public int bindLayout() {
        //隐藏状态栏
        hideSystemStatusBar();
        return R.layout.activity_launcher;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    private void hideSystemStatusBar() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Turns on FLAG_FULLSCREEN while keeping the window's other attribute flags.
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The service is started before the delayed navigation is scheduled, so location capture
        // begins while the splash is still visible.
        startLocationService();
        goWhere();
    }

    /**
     * 跳转
     */
    private void goWhere() {
        imgLauncher.setVisibility(View.VISIBLE);
        ToolSharedPre sharedPre = new ToolSharedPre(this);
        // Reads the "isHadLauncher" flag from the "velritor" preferences; when it is false the
        // guide is shown after 5000 ms.
        boolean isHasLanucher = sharedPre.getBooleanFromSp("velritor",
                "isHadLauncher");
        if (!isHasLanucher) {
            baseHandler.sendMessageDelayed(
                    baseHandler.obtainMessage(GO_GUIDE), 5000);
        } else {
            doGetAndLogin();
        }
    }

    @Override
    public void resume() {

    }


    @Override
    public void destroy() {

    }

    private void doGetAndLogin() {
        // Either outcome of the stored name/password check posts GO_HOME after 5000 ms.
        String[] nameAndPsd = ShareUtils.getNameAndPassword(this);
        if (nameAndPsd == null || TextUtils.isEmpty(nameAndPsd[0]) || TextUtils.isEmpty(nameAndPsd[1])) {
            baseHandler.sendMessageDelayed(baseHandler.obtainMessage(GO_HOME), 5000);
        } else
            baseHandler.sendMessageDelayed(baseHandler.obtainMessage(GO_HOME), 5000);
    }

    private void loginNow(final String phone, final String psd) {
        PersonInternet.doLogin(new RCallback<CommonBean<LoginStatus>>(this) {
            @Override
            public void success(CommonBean<LoginStatus> commonBean) {
                // A null bean or a code other than CODE_OK posts no message, so navigation then
                // waits on some other message.
                if (commonBean != null && commonBean.getError() == Constant.SERVICE_CODE.CODE_OK) {
                    LoginStatus loginStatus = commonBean.getData();
                    User user = new User();
                    user.setPhone(phone);
                    // The user record combines the phone passed in with the id and type returned
                    // by the server.
                    user.setId(loginStatus.getId());
                    user.setType(loginStatus.getType());
                    HelpApplication.getInstance().setmCurrentUser(user);
                    HelpApplication.getInstance().setUsername(phone);
                    // Registers the phone number as the push alias for this device.
                    PushAgent.getInstance(LancherActivity.this.getContext()).setAlias(phone, "一定要此次填写域");
                    baseHandler.sendMessageDelayed(baseHandler.obtainMessage(GO_HOME), 1000);
                }
            }

            @Override
            public void failure(Throwable error) {
                // A failed request still moves on to the home screen after 1000 ms.
                baseHandler.sendMessageDelayed(
                        baseHandler.obtainMessage(GO_HOME), 1000);

            }
        }, phone, psd, "");
    }

    @Override
    public void handleMessage(Message msg) {
        LetGo(msg.what);
    }

    private void LetGo(int what) {
        Intent intent = new Intent();
        // Only GO_HOME leads to ChooseActivity; any other code opens UserGuideActivity.
        if (what == GO_HOME) {
            intent.setClass(getContext(), ChooseActivity.class);
        } else {
            intent.setClass(getContext(), UserGuideActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * 开启位置捕获服务
     */
    private void startLocationService() {
        Intent mIntent = new Intent(this, LocationService.class);
        // The extra flag from Constant.VLAUE is added on top of the intent's own flags, for the
        // service to read.
        mIntent.addFlags(Constant.VLAUE.FLAG_REQUEST_LOCATION);
        startService(mIntent);
    }
}
