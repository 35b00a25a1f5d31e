/*
 * Feedback form that sends the user's opinion and a contact number to the server. The title's
 * right text acts as the send button. onClick checks both fields, then uploadFeedback shows a
 * progress dialog and calls HelperInternet.doFeedback with the current user's id. The callback
 * closes the dialog, then either finishes the activity on success or shows the server's message or
 * a generic failure toast.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.core.library.tools.ToolToast;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.FeedbackResult;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;

/**
 * 意见反馈
 */

public class SettingFeedbackActivity extends BaseTitleActivity implements View.OnClickListener {


    BaseStyleTitle mTitle;
    @Bind(R.id.feedback_editview)
    EditText feedbackEditview;
    @Bind(R.id.phone_editview)
    EditText phoneEditview;


    private ProgressDialog dialog;
    private boolean isUpdateing;

    @Override
    public int bindLayout() {
        // Passing this as the listener sends taps on the title's left and right areas to
        // onClick(View).
        mTitle = new BaseStyleTitle(this, "", getString(R.string.feedback_commit),this);
       mTitle.rightTextView.setText("发送");
       mTitle.rightTextView.setVisibility(View.VISIBLE);
        addActivityHeader(mTitle);
        return R.layout.setting_feedback;
    }

    @Override
    public void initParms(Bundle parms) {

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

    }


    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            // The left title area closes the screen without sending anything.
            case  R.id.layout_title_left:

                finish();

                break;

            case R.id.layout_title_right:

                ToolToast.showShort(getContext(),"提交");
                String feedback=feedbackEditview.getText().toString();
                String telephone=phoneEditview.getText().toString();
                // Feedback is checked before the phone number, so with both fields empty only the
                // feedback prompt appears.
                if(TextUtils.isEmpty(feedback)){
                    ToolToast.showShort(getContext(),R.string.please_write_feedback);

                }else if(TextUtils.isEmpty(telephone)){
                    ToolToast.showShort(getContext(),"填写联系方式");
                }else{
                    uploadFeedback(feedback,telephone);
                }

                break;



        }

    }






    /**
     * upload user feed back opinion
     */
    private void uploadFeedback(String opinio,String phoneNumber) {

        dialog = new ProgressDialog(this);
        dialog.setDialogMessage(getString(R.string.uploading_data));
        dialog.show();
        // isUpdateing stays true until one of the callbacks runs.
        isUpdateing = true;

        // getmCurrentUser() is dereferenced directly, so a current user must be present before
        // sending.
        HelperInternet.doFeedback(HelpApplication.getInstance().getmCurrentUser().getId(), opinio,phoneNumber, new RCallback<FeedbackResult>(this) {
            @Override
            public void success(FeedbackResult data) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                isUpdateing = false;
                // Success needs a non-null result whose error code equals
                // Constant.SERVICE_CODE.CODE_OK; only then does the screen close.
                if (data != null && data.getError() == Constant.SERVICE_CODE.CODE_OK) {
                    ToolToast.showShort(getContext(), R.string.submit_feedback_success);
                    finish();

                } else {
                    // A non-null server message is shown in place of the generic failure text.
                    if (data != null && data.getMsg() != null) {
                        ToolToast.showShort(getContext(), data.getMsg());
                    } else {
                        ToolToast.showShort(getContext(), R.string.submit_feedback_failed);
                    }
                }
            }

            @Override
            public void failure(Throwable error) {

                // The dialog is dismissed only if it is still showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                isUpdateing = false;
                ToolToast.showShort(getContext(), R.string.submit_feedback_failed);

            }
        });

    }

}
