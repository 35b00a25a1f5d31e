/*
 * Collects free-text feedback and an optional phone number and sends both to the server. Clicks on
 * the title bar reach onClick, which closes the screen on the left area and, on the right area,
 * validates the input before calling uploadFeedback. uploadFeedback shows a progress dialog and
 * sends the request. Either callback then dismisses the dialog, clears isUpdateing and reports the
 * result, and only a CODE_OK response closes the activity.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.tools.ToolRegex;
import com.core.library.tools.ToolToast;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;

public class FeedbackActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.feedback_editview) EditText feedbackEditview;
    @Bind(R.id.flag_title_tview) TextView flagTitleTview;
    @Bind(R.id.phone_title_tview) TextView phoneTitleTview;
    @Bind(R.id.phone_editview) EditText phoneEditview;

    BaseStyleTitle mTitle;
    private ProgressDialog dialog;
    /**
     * True only while a feedback request is in flight.
     */
    private boolean isUpdateing;

    @Override public int bindLayout() {
        // This activity is the title's click listener, and onClick tells the two title areas apart
        // by view id.
        mTitle = new BaseStyleTitle(this, "", getString(R.string.feedback_commit), this);
        mTitle.rightTextView.setText(R.string.submit);
        mTitle.rightTextView.setVisibility(View.VISIBLE);
        addActivityHeader(mTitle);
        return R.layout.activity_feedback;
    }

    @Override public void initParms(Bundle parms) {

    }

    @Override public void initView(View v) {

    }

    @Override public void doBusiness(Context mContext) {

    }

    @Override public void resume() {

    }

    @Override public void destroy() {

    }

    @Override public void handleMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_title_right:
                // This toast appears on every submit tap, before validation, whether or not a
                // request follows.
                ToolToast.showShort(getContext(), "提交");

                String feedback = feedbackEditview.getText().toString();
                String telephone = phoneEditview.getText().toString();
                // Feedback is required, and the phone is optional but must pass the mobile check
                // when given. An empty phone skips the check and uploads an empty telephone, while
                // a phone that fails the regex shows the format error and sends nothing.
                if (TextUtils.isEmpty(feedback)) {
                    ToolToast.showShort(getContext(), R.string.please_write_feedback);
                } else if (!TextUtils.isEmpty(telephone)) {
                    boolean isMobile = ToolRegex.regexk(telephone, ToolRegex.StringType.MOBILEL);
                    if (!isMobile) {
                        ToolToast.showShort(getContext(), R.string.phone_formate_is_error);
                    } else {
                        uploadFeedback(feedback, telephone);
                    }
                } else {
                    uploadFeedback(feedback, telephone);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void uploadFeedback(String content, String telephone) {
        dialog = new ProgressDialog(this);
        dialog.setDialogMessage(getString(R.string.uploading_data));
        dialog.show();
        isUpdateing = true;
        // content and telephone are passed as trailing arguments after the callback, in that
        // order.
        PersonInternet.doGetFromInternet(PersonInternet.NET_FEEDBACK,new RCallback<CommonBean>(this) {
            @Override
            public void success(CommonBean commonBean) {
                // The dialog is dismissed only if it is still showing, since it may already be
                // closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                isUpdateing = false;
                // Success needs a non-null body whose error code equals CODE_OK. Otherwise the
                // server's message is shown when present, else a generic failure.
                if (commonBean != null && commonBean.getError() == Constant.SERVICE_CODE.CODE_OK) {
                    ToolToast.showShort(FeedbackActivity.this.getContext(), R.string.submit_feedback_success);
                    FeedbackActivity.this.finish();
                } else if (commonBean != null && commonBean.getMsg() != null) {
                    ToolToast.showShort(FeedbackActivity.this.getContext(), commonBean.getMsg());
                } else {
                    ToolToast.showShort(FeedbackActivity.this.getContext(), R.string.submit_feedback_failed);
                }
            }

            @Override
            public void failure(Throwable error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                isUpdateing = false;
                ToolToast.showShort(FeedbackActivity.this.getContext(), R.string.submit_feedback_failed);
            }
        }, content, telephone);
    }
}
