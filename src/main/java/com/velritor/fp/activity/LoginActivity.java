/*
 * Login screen for two user roles, who sign in with a phone number and a verification code
 * requested for that number. The start bundle picks the role, and the role-switch text flips it.
 * Each switch updates userType, which is sent with both the code request and the login request,
 * and recolours the screen. Requesting a code starts a countdown on the code button. Submitting
 * validates input and calls the login service one request at a time. On success it stores the
 * user, sets a push alias, saves the credentials and opens the main screen.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.base.BaseActivity;
import com.core.library.tools.ToolAlert;
import com.core.library.tools.ToolRegex;
import com.core.library.tools.ToolToast;
import com.umeng.message.PushAgent;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.LoginStatus;
import com.velritor.fp.data.User;
import com.velritor.fp.data.VerfyStatus;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.util.ShareUtils;
import com.velritor.fp.util.StatusUtil;
import com.velritor.fp.view.dialog.ProgressDialog;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.close_imgView)
    ImageView closeImgView;
    @Bind(R.id.login_icon_imgView)
    ImageView loginIconImgView;
    @Bind(R.id.login_type_tview)
    TextView loginTypeTview;
    @Bind(R.id.phone_editview)
    EditText phoneEditview;
    @Bind(R.id.psd_editview)
    EditText psdEditview;
    @Bind(R.id.code_btn)
    Button codeBtn;
    @Bind(R.id.submit_now_btn)
    Button submitNowBtn;
    @Bind(R.id.forget_title_tview)
    TextView forgetTitleTview;
    @Bind(R.id.root_login_layout)
    LinearLayout rootLoginLayout;

    /**
     * Current role; true selects the helper styling and USER_TYPE_HELP. Set from the bundle and
     * toggled by the role-switch text.
     */
    private boolean isHelper = true;

    @Override
    public void handleMessage(Message msg) {

    }


    //帮助员还是帮扶人员,1帮扶人员，2代表帮助员
    private int userType = Constant.VLAUE.USER_TYPE_HELP;


    /**
     * Obtained in initParms and used after a successful login to set the push alias, so initParms
     * must run before any login.
     */
    PushAgent mPushAgent;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initParms(Bundle parms) {
        mPushAgent = PushAgent.getInstance(getContext());
        // Without a bundle the defaults stay (helper, USER_TYPE_HELP) and no restyle happens, so
        // the layout's own look remains. A missing "type" key also means helper; any other value
        // selects manager.
        if (parms != null) {
            isHelper = parms.getInt("type", Constant.VLAUE.USER_TYPE_HELP) == Constant.VLAUE.USER_TYPE_HELP;
            doChangeHelperAndManager(isHelper);
        }
    }

    /**
     * Sets userType and applies one role's icon, title, button colours, background colour and
     * status-bar colour. The switch text shows the other role's label because tapping it moves
     * there. This touches the bound views, so it only works after binding.
     */
    private void doChangeHelperAndManager(boolean changeHleper) {
        if (changeHleper) {
            userType = Constant.VLAUE.USER_TYPE_HELP;
            loginIconImgView.setImageResource(R.drawable.heler_login_icon);
            loginTypeTview.setText(R.string.helper_login);
            forgetTitleTview.setText(R.string.manager_login_txt);
            codeBtn.setTextColor(getResources().getColor(R.color.orange_launcher_text));
            rootLoginLayout.setBackgroundColor(getResources().getColor(R.color.orange_launcher_text));
            submitNowBtn.setTextColor(getResources().getColor(R.color.orange_launcher_text));
            StatusUtil.modifyStatus(this, getResources().getColor(R.color.orange_launcher_text));
        } else {
            userType = Constant.VLAUE.USER_TYPE_MANAGER;
            loginIconImgView.setImageResource(R.drawable.manager_login_icon);
            loginTypeTview.setText(R.string.manager_login);
            forgetTitleTview.setText(R.string.helper_login_txt);
            codeBtn.setTextColor(getResources().getColor(R.color.blue_color));
            rootLoginLayout.setBackgroundColor(getResources().getColor(R.color.blue_color));
            submitNowBtn.setTextColor(getResources().getColor(R.color.blue_color));
            StatusUtil.modifyStatus(this, getResources().getColor(R.color.blue_color));
        }
    }

    @Override
    public void initView(View view) {
    }

    private void setBottomLine() {
        forgetTitleTview.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetTitleTview.getPaint().setAntiAlias(true);
    }

    @Override
    public void doBusiness(Context mContext) {
        //获取历史登录信息
        String[] nameAndPsd = ShareUtils.getNameAndPassword(this);
        if (nameAndPsd != null) {
            phoneEditview.setText(nameAndPsd[0] == null ? "" : nameAndPsd[0]);
            psdEditview.setText(nameAndPsd[1] == null ? "" : nameAndPsd[1]);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @OnClick({R.id.close_imgView, R.id.code_btn, R.id.submit_now_btn, R.id.forget_title_tview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_imgView:
                showExit();
                break;
            case R.id.code_btn:
                //获取验证码

                getVerfyCode();

                break;
            case R.id.submit_now_btn:
                //登录操作
                doLogin();

                break;
            case R.id.forget_title_tview:
                //切换帮助员或者帮扶人员
                if (isHelper) {
                    isHelper = false;
                } else {
                    isHelper = true;
                }
                doChangeHelperAndManager(isHelper);
                break;
        }
    }

    private void goMain() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        startActivity(intent);
    }

    private void goRegister() {
        Intent intent = new Intent(getContext(), RegisterActivity.class);
        intent.putExtra("isRegister", false);
        startActivity(intent);
    }

    /**
     * Countdown step: each run lowers second by one and, while second is still 0 or more, shows it
     * and reschedules itself 1000 ms later. Starting from 60, the first run shows 59, and the run
     * after 0 takes second to -1 and calls resetTimer. The button therefore stays disabled for
     * about 60 seconds.
     */
    private Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            // Once mTimerDog is false, a queued run does nothing, so the loop stops even if a
            // callback was already posted.
            if (mTimerDog) {
                second--;
                if (second < 0) {
                    resetTimer();
                } else {
                    codeBtn.setText(String.format(getResources().getString(R.string.vcode_time), second));
                    codeBtn.postDelayed(this, 1000);
                }
            }
        }
    };
    private boolean mTimerDog;
    private int second = 60;

    /**
     * Stops the countdown from any state: it clears the flag, removes queued runs and makes the
     * button usable again. Called when the count runs out and after a successful login.
     */
    private void resetTimer() {
        mTimerDog = false;
        codeBtn.removeCallbacks(mTimer);
        codeBtn.setEnabled(true);
        codeBtn.setText(getResources().getString(R.string.get_vcode_again));
    }

    /**
     * Returns an empty string after showing a toast when the box is empty or fails the
     * mobile-number regex, so callers treat an empty result as invalid input.
     */
    private String getAccount() {
        String account = phoneEditview.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToolToast.showShort(getContext(), R.string.please_enter_email_mobie);
            return "";
        }
        boolean isPhone = ToolRegex.regexk(account, ToolRegex.StringType.MOBILEL);
        if (!isPhone) {
            ToolToast.showShort(getContext(), R.string.mobie_error);
            return "";
        }
        return account;
    }

    private void getVerfyCode() {
        String phone = getAccount();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        PersonInternet.doGetVerfyCode(phone, userType, new RCallback<CommonBean<VerfyStatus>>(this) {
            @Override
            public void success(CommonBean commonBean) {
                if (commonBean != null && commonBean.available()) {
                    second = 60;
                    codeBtn.setEnabled(false);
                    mTimerDog = true;
                    codeBtn.post(mTimer);
                    ToolToast.showShort(getResources().getString(R.string.send_code_success));
                } else {
                    ToolToast.showShort(getResources().getString(R.string.send_code_failed));
                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(getResources().getString(R.string.send_code_failed));
            }
        });
    }

    /**
     * True from the start of loginNow until either callback runs; doLogin skips a new request
     * while it is set.
     */
    private boolean isLogining = false;
    ProgressDialog dialog;

    /**
     * Checks run in order and stop at the first problem: empty phone, phone format, empty code,
     * then code length. For example, a valid phone with code 12345 gets verify_code_error. A
     * 6-character code calls loginNow unless a login is already running.
     */
    private void doLogin() {
        final String phone = phoneEditview.getText().toString();
        final String psd = psdEditview.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToolToast.showShort(getContext(), R.string.phone_num_please);
        } else {
            boolean isPhone = ToolRegex.regexk(phone, ToolRegex.StringType.MOBILEL);
            if (!isPhone) {
                ToolToast.showShort(getContext(), R.string.please_enter_email_mobie);
            } else {
                if (TextUtils.isEmpty(psd)) {
                    ToolToast.showShort(getContext(), R.string.enter_verify_code);
                } else {
                    if (psd.length() != 6) {
                        ToolToast.showShort(getContext(), R.string.verify_code_error);
                    } else {
                        if (!isLogining) {
                            loginNow(phone, psd);
                        }
                    }
                }
            }
        }
    }

    private void loginNow(final String phone, final String psd) {
        dialog = new ProgressDialog(this);
        dialog.setDialogMessage(getString(R.string.logining_now));
        dialog.show();
        isLogining = true;
        // The callback comes first, followed by the phone, userType converted to a decimal string,
        // and the code.
        PersonInternet.doLogin(new RCallback<CommonBean<LoginStatus>>(this) {
            @Override
            public void success(CommonBean<LoginStatus> commonBean) {
                // Both callbacks close the dialog and clear isLogining first, so a failed attempt
                // can be retried.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                isLogining = false;
                // Success needs a response, its data and the OK error code together. Otherwise the
                // server message is shown when present, else a generic failure message.
                if (commonBean != null && commonBean.getData() != null && commonBean.getError() == Constant.SERVICE_CODE.CODE_OK) {
                    User user = new User();
                    user.setPhone(phone);
                    user.setId(commonBean.getData().getId());
                    user.setType(commonBean.getData().getType());
                    user.setName(commonBean.getData().getName());
                    user.setImage(commonBean.getData().getImage());
                    // This second setPhone replaces the typed number with the one from the
                    // response. The username, push alias and saved credentials below still use the
                    // typed number.
                    user.setPhone(commonBean.getData().getPhone());
                    HelpApplication.getInstance().setmCurrentUser(user);
                    ToolToast.showShort(getContext(), R.string.login_success);

                    HelpApplication.getInstance().setUsername(phone);

                    HelpApplication.getInstance().setUid(commonBean.getData().getId());

                    mPushAgent.setAlias(phone, "fuping");//设置别名

                    // These saved values are what doBusiness fills into the boxes on the next
                    // visit.
                    ShareUtils.saveNameAndPsd(getContext(), phone, psd);
                    // Stops any running countdown before leaving, so mTimer no longer reposts
                    // itself on the code button.
                    resetTimer();
                    finish();
                    goMain();
                } else if(commonBean!=null&&commonBean.getMsg()!=null){
                    ToolToast.showShort(getContext(), commonBean.getMsg());
                }else{
                    ToolToast.showShort(getContext(), R.string.login_failed);
                }
            }

            @Override
            public void failure(Throwable error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                isLogining = false;
                ToolToast.showShort(getContext(), R.string.login_failed);
            }
        }, phone, userType + "", psd);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Only the key-down of Back is taken over and reported as handled; every other key and
        // action goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExit();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Confirm dialog: the positive choice exits through HelpApplication and finishes this screen,
     * and the negative one only closes the dialog.
     */
    private void showExit() {
        ToolAlert.dialog(this, "提示", "是否要退出应用?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                HelpApplication.getInstance().exit();
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }
}
