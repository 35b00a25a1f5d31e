/*
 * Runs one screen that either registers a new account or resets a password, chosen by the
 * isRegister extra read in initParms. The phone number is checked locally before a
 * verification-code request and again before the final submit. A successful code request starts a
 * 60-second countdown on the verify button, driven by a Runnable that reposts itself until
 * resetTimer stops it. Submit validates every field in order, then calls doRegister or doRestPsd.
 * Each of those shows a progress dialog and finishes the activity once the server reports success.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.tools.ToolRegex;
import com.core.library.tools.ToolToast;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;

public class RegisterActivity extends BaseTitleActivity {

    @Bind(R.id.phone_title_tview)
    TextView phoneTitleTview;
    @Bind(R.id.phone_editview)
    EditText phoneEditview;
    @Bind(R.id.code_title_tview)
    TextView codeTitleTview;
    @Bind(R.id.code_editview)
    EditText codeEditview;
    @Bind(R.id.verify_now_btn)
    Button verifyNowBtn;
    @Bind(R.id.psdtitle_tview)
    TextView psdtitleTview;
    @Bind(R.id.psd_editview)
    EditText psdEditview;
    @Bind(R.id.psdtitle2_tview)
    TextView psdtitle2Tview;
    @Bind(R.id.psd_repet_editview)
    EditText psdRepetEditview;
    @Bind(R.id.forget_title_tview)
    TextView forgetTitleTview;
    @Bind(R.id.submit_now_btn)
    Button submitNowBtn;
    /**
     * The header is created in bindLayout, and initParms retitles it for reset mode, so bindLayout
     * must run first.
     */
    BaseStyleTitle mTilte;

    /**
     * One of these two values becomes smsType and is passed with the verification-code request,
     * distinguishing register from reset.
     */
    private final String TYPE_SMS_REG = "sms_reg";
    private final String TYPE_SMS_CP = "sms_cp";
    private String smsType;

    /**
     * Countdown-running flag: it is set on a successful code request and cleared by resetTimer,
     * and mTimer stops reposting once it is false.
     */
    private boolean mTimerDog;
    /**
     * 注册/重置密码
     */
    boolean isRegister = true;


    @Override
    public int bindLayout() {

        mTilte = new BaseStyleTitle(this, "", getString(R.string.register));

        addActivityHeader(mTilte);

        return R.layout.activity_register;
    }


    @Override
    public void initParms(Bundle parms) {

        // A missing bundle or a missing key leaves the default, so the screen opens in register
        // mode.
        if (parms != null) {
            isRegister = parms.getBoolean("isRegister", true);
        }

        // Reset mode relabels the title, the password caption and the submit button, so the bound
        // views must already exist. Register mode keeps the layout's texts.
        if (!isRegister) {
            mTilte.titelTextView.setText(R.string.psd_reset);
            psdtitleTview.setText(R.string.psd_new);
            submitNowBtn.setText(R.string.complete);
            smsType = TYPE_SMS_CP;
        } else {
            smsType = TYPE_SMS_REG;
        }

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Removes any queued tick so mTimer does not keep reposting to the button after the screen
        // is torn down.
        resetTimer();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.verify_now_btn, R.id.submit_now_btn})
    public void onClick(View view) {
        // Both buttons reach this through the generated binder; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.verify_now_btn:
                getVerfyCode();
                break;
            case R.id.submit_now_btn:
                doSubmit();
                break;

        }
    }

    /**
     * Runs both when the countdown runs out and on destroy. It re-enables the button and switches
     * its label to the retry text.
     */
    private void resetTimer() {

        mTimerDog = false;
        verifyNowBtn.removeCallbacks(mTimer);
        verifyNowBtn.setEnabled(true);
        verifyNowBtn.setText(getResources().getString(R.string.get_vcode_again));

    }

    /**
     * Seconds left in the countdown; it is reset to 60 before each new countdown starts.
     */
    private int second = 60;

    private Runnable mTimer = new Runnable() {

        @Override
        public void run() {

            // A tick that runs after resetTimer cleared the flag returns without reposting, so the
            // loop ends.
            if (!mTimerDog) {
                return;
            }

            // Example: posted right after a successful request, the first tick turns 60 into 59
            // and shows it. One tick per second follows until the label shows 0, and the next tick
            // takes second to -1 and resets the button, about 60 seconds in.
            second--;
            if (second < 0) {
                resetTimer();
                return;
            }

            verifyNowBtn.setText(String.format(RegisterActivity.this.getResources().getString(R.string.vcode_time), second));
            // Reposting on the button's own handler keeps each tick on the main thread, where the
            // text can be changed.
            verifyNowBtn.postDelayed(this, 1000);

        }
    };


    ProgressDialog dialog;

    private void getVerfyCode() {
        String account = getAccount();
        // getAccount has already shown the reason, so an invalid number just aborts without a
        // request.
        if (TextUtils.isEmpty(account)) {
            return;
        }

        PersonInternet.doGetFromInternet(PersonInternet.NET_VERFITY, new RCallback<CommonBean>(this) {
            @Override
            public void success(CommonBean data) {

                // A null body, a result that is not available and a transport failure all end in
                // the same send-failed toast, with the button left enabled.
                if (data != null) {

                    if (data.available()) {
                        // The count restarts at 60 and the button is disabled, so another code
                        // cannot be requested while the countdown runs. post runs the first tick
                        // straight away.
                        second = 60;
                        verifyNowBtn.setEnabled(false);
                        mTimerDog = true;
                        verifyNowBtn.post(mTimer);
                        ToolToast.showShort(RegisterActivity.this.getResources().getString(R.string.send_code_success));
                    } else {
                        ToolToast.showShort(RegisterActivity.this.getResources().getString(R.string.send_code_failed));
                    }
                } else {
                    ToolToast.showShort(RegisterActivity.this.getResources().getString(R.string.send_code_failed));
                }

            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(RegisterActivity.this.getResources().getString(R.string.send_code_failed));
            }
        }, account, smsType);
    }

    /**
     * Returns the typed phone number, or an empty string after showing a toast when the field is
     * empty or fails the mobile-number pattern. Callers treat an empty result as already reported.
     */
    private String getAccount() {
        String account = phoneEditview.getText().toString();
        String result = account;
        if (TextUtils.isEmpty(account)) {
            ToolToast.showShort(getContext(), R.string.please_enter_email_mobie);
            result = "";
        } else {
            boolean mobie = ToolRegex.regexk(account, ToolRegex.StringType.MOBILEL);
            if (!mobie) {
                ToolToast.showShort(getContext(), R.string.mobie_error);
                result = "";
            }
        }

        return result;
    }


    private void doSubmit() {
        String account = phoneEditview.getText().toString();
        String vCode = codeEditview.getText().toString();
        String password = psdEditview.getText().toString();
        String passwordRepeat = psdRepetEditview.getText().toString();

        // Checks run in screen order, and each failure shows one toast and returns, so the user
        // sees only the first problem found.
        if (TextUtils.isEmpty(account)) {
            ToolToast.showShort(getContext(), R.string.please_enter_email_mobie);
            return;
        } else {
            boolean mobie = ToolRegex.regexk(account, ToolRegex.StringType.MOBILEL);
            if (!mobie) {
                ToolToast.showShort(getContext(), R.string.mobie_error);
                return;
            }
        }


        if (TextUtils.isEmpty(vCode)) {
            ToolToast.showShort(getContext(), R.string.enter_vcode);
            return;
        }

        // Only an upper bound is enforced on the code, so any non-empty input of up to 6
        // characters passes, for example 1234.
        if (vCode.length() > 6) {
            ToolToast.showShort(getContext(), R.string.vcode_error);
            return;
        }


        if (TextUtils.isEmpty(password)) {
            ToolToast.showShort(getContext(), R.string.psd_please);
            return;
        }

        if (TextUtils.isEmpty(passwordRepeat)) {
            ToolToast.showShort(getContext(), R.string.psd_repeat_please);
            return;
        }

        if (!password.equals(passwordRepeat)) {
            ToolToast.showShort(getContext(), R.string.two_psd_not_equal);
            return;
        }

        // Length is checked on password alone because it already equals passwordRepeat here.
        if (password.length() < 6 || password.length() > 20) {
            ToolToast.showShort(getContext(), R.string.psd_length_error);
            return;
        }

        // The pattern check runs after the length check, so a 5-character password gets the length
        // message rather than the rule message.
        boolean psd = ToolRegex.regexk(password, ToolRegex.StringType.PSD);

        if (!psd) {
            ToolToast.showShort(getContext(), R.string.psd_rule);
            return;
        }


        // All inputs are valid at this point, and the same three values go to whichever server
        // call the mode selects.
        if (isRegister) {
            doRegister(account, password, vCode);
        } else {
            doRestPsd(account, password, vCode);
        }


    }

    /**
     * True from the moment a register or reset request starts until either of its callbacks runs.
     */
    private boolean isDoing = false;

    private void doRegister(String account, String psd, String code) {

        // A new dialog replaces the field on every call, and the callbacks dismiss whichever
        // dialog the field holds when they run.
        dialog = new ProgressDialog(this);
        dialog.setDialogMessage(getString(R.string.register_now));
        dialog.show();
        isDoing = true;

        PersonInternet.doRegister(new RCallback<CommonBean>(this) {
            @Override
            public void success(CommonBean data) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                isDoing = false;

                // Only an error code equal to CODE_OK counts as success and closes the screen.
                // Otherwise the server's message is preferred, with the generic failure text used
                // when there is no body or no message.
                if (data != null && data.getError() == Constant.SERVICE_CODE.CODE_OK) {
                    ToolToast.showShort(RegisterActivity.this.getContext(), R.string.register_sccuess);
                    RegisterActivity.this.finish();
                } else if (data != null && data.getMsg() != null) {
                    ToolToast.showShort(RegisterActivity.this.getContext(), data.getMsg());
                } else {
                    ToolToast.showShort(RegisterActivity.this.getContext(), R.string.register_failed);
                }


            }

            @Override
            public void failure(Throwable error) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                isDoing = false;

                // A transport failure always shows the generic text, never a server message.
                ToolToast.showShort(RegisterActivity.this.getContext(), R.string.register_failed);

            }
        }, account, psd, code);
    }

    private void doRestPsd(String account, String psd, String vCode) {

        dialog = new ProgressDialog(this);
        dialog.setDialogMessage(getString(R.string.psd_reset_now));
        dialog.show();
        isDoing = true;

        PersonInternet.doPsdReset(new RCallback<CommonBean>(this) {
            @Override
            public void success(CommonBean data) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                isDoing = false;

                // The outcome rules are the same as for registration, with reset-specific texts.
                if (data != null && data.getError() == Constant.SERVICE_CODE.CODE_OK) {
                    ToolToast.showShort(RegisterActivity.this.getContext(), R.string.psd_reset_sccuess);
                    RegisterActivity.this.finish();
                } else if (data != null && data.getMsg() != null) {
                    ToolToast.showShort(RegisterActivity.this.getContext(), data.getMsg());
                } else {
                    ToolToast.showShort(RegisterActivity.this.getContext(), R.string.psd_reset_failed);
                }


            }

            @Override
            public void failure(Throwable error) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                isDoing = false;

                ToolToast.showShort(RegisterActivity.this.getContext(), R.string.psd_reset_failed);
            }
        }, account, psd, vCode);


    }
}
