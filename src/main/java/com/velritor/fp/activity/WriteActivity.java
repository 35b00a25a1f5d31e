/*
 * Text-entry screen with three modes chosen by the "type" extra: peach, reply and approve.
 * initParms sets the title, hint and right-hand title text for the chosen mode, attaches this
 * class as that text's click listener, and stores the ids the request will need. onClick checks
 * that there is input and that no request is pending, then writeComment shows a progress dialog
 * and sends the comment through HomeInternet. The request's callbacks close the dialog and clear
 * isSubmit. On a positive status they also set RESULT_OK and finish.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.core.library.tools.ToolToast;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.ApproveData;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.CommonStatus;
import com.velritor.fp.data.HelperDetail;
import com.velritor.fp.data.PeachData;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.HomeInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;

public class WriteActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.common_editview)
    EditText commonEditview;

    private BaseStyleTitle mTitle;
    /**
     * Stays 0 when initParms gets no bundle; it is compared against the Constant.VLAUE edit types
     * in both initParms and onClick.
     */
    private int mType = 0;//0-桃花，1-回复
    private PeachData data;
    /**
     * Set when a request starts and cleared in both callbacks; while it is true, onClick shows a
     * toast instead of sending a second copy.
     */
    private boolean isSubmit = false;
    ProgressDialog mdialog = null;

    @Override
    public int bindLayout() {
        // initParms uses mTitle and mTitle.rightTextView without a null check, so it depends on
        // this having created the title first.
        mTitle = new BaseStyleTitle(this, "", getString(R.string.peach_hint), getString(R.string.submit));
        addActivityHeader(mTitle);
        return R.layout.activity_common_write_layout;
    }

    ApproveData.PlEntity replyEntity;
    HelperDetail detailData;
    private String helpID;

    @Override
    public void initParms(Bundle parms) {
        // Without a bundle, mType keeps its default of 0, and which branch below runs depends on
        // how 0 compares with the edit-type constants.
        if (parms != null) {
            mType = parms.getInt("type");
        }

        if (mType == Constant.VLAUE.EDIT_TYPE_PEACH) {
            mTitle.setTitleText(R.string.peach_str);
            data = parms == null ? null : (PeachData) parms.getSerializable("peach");
            mTitle.rightTextView.setText(R.string.submit);
            mTitle.rightTextView.setOnClickListener(this);
            commonEditview.setHint(R.string.peach_hint);
            //设置commonEditview最大长度为120
            InputFilter[] filters = {new InputFilter.LengthFilter(120)};
            commonEditview.setFilters(filters);
        } else if (mType == Constant.VLAUE.EDIT_TYPE_REPLY) {
            // A null replyEntity leaves the title unchanged, and onClick then sends null as the
            // reply target id.
            replyEntity = (ApproveData.PlEntity) parms.getSerializable("data");
            helpID = parms.getString("helpId");
            if (replyEntity != null) {
                mTitle.setTitleText(getString(R.string.reply) + replyEntity.getName());
            }
            mTitle.rightTextView.setText(R.string.publish);
            mTitle.rightTextView.setOnClickListener(this);
            commonEditview.setHint(R.string.reply_hint);
        } else if (mType == Constant.VLAUE.EDIT_TYPE_APPROVE) {
            detailData = (HelperDetail) parms.getSerializable("data");
            // helpID comes from the detail's qzxq id, so the "data" entry must hold a HelperDetail
            // whose qzxq is non-null.
            helpID=detailData.getQzxq().getId();
            mTitle.setTitleText(getString(R.string.approve));
            mTitle.rightTextView.setText(R.string.publish);
            mTitle.rightTextView.setOnClickListener(this);
            commonEditview.setHint(R.string.approve_content_hint);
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

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tView_title_right:
                String comment = commonEditview.getText().toString();
                // isEmpty rejects only a zero-length string, so input made only of spaces still
                // goes through.
                if (TextUtils.isEmpty(comment)) {
                    ToolToast.showShort(this.getContext(), "请输入内容");
                    return;
                }
                User user = HelpApplication.getInstance().getmCurrentUser();
                if (mType == Constant.VLAUE.EDIT_TYPE_REPLY) {
                    // For a reply, the target is the replied-to entry's p_id; the approve branch
                    // below sends null in that position.
                    String rid = replyEntity == null ? null : replyEntity.getP_id();
                    if (isSubmit) {
                        ToolToast.showShort(this.getContext(), "正在提交数据");
                        return;
                    }
                    // The user's id and type are sent as strings, built by concatenation.
                    writeComment(helpID, rid, "" + user.getId(), "" + user.getType(), comment);

                } else if (mType == Constant.VLAUE.EDIT_TYPE_APPROVE) {
                    if (isSubmit) {
                        ToolToast.showShort(this.getContext(), "正在提交数据");
                        return;
                    }
                    writeComment(helpID, null, "" + user.getId(), "" + user.getType(), comment);
                }
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        mdialog = new ProgressDialog(getContext(), "正在提交数据");
        mdialog.show();

    }

    /**
     * write comment
     *
     * @param id     帮帮 id
     * @param pid    回复指定人对应的id
     * @param tid    提交者的id
     * @param type   提交者类型
     * @param comment 内容
     */
    private void writeComment(String id, String pid, String tid, String type, String comment) {
        // The flag is raised before the dialog and the request, so a tap made while the request is
        // pending hits the isSubmit check in onClick.
        isSubmit = true;
        showDialog();
        HomeInternet.doApproveComment(id,pid, tid, type, comment, new RCallback<CommonBean<CommonStatus>>(getContext()) {
            @Override
            public void success(CommonBean<CommonStatus> homeDataCommonBean) {
                mdialog.dismiss();
                isSubmit = false;
                // There are three outcomes. If data is present, the screen closes only when isPd
                // is true; if isPd is false, nothing more is shown. If there is no data but there
                // is a message, that message is shown. Anything else shows the generic failure
                // text.
                if (homeDataCommonBean != null && homeDataCommonBean.getData() != null) {
                    CommonStatus mData = homeDataCommonBean.getData();
                    if (mData.isPd()) {
                        ToolToast.showShort(getContext(), R.string.submit_success);
                        // RESULT_OK lets a caller that started this screen for a result know that
                        // the post succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }
                } else if (homeDataCommonBean != null && homeDataCommonBean.getMsg() != null) {
                    ToolToast.showShort(getContext(), homeDataCommonBean.getMsg());
                } else {
                    ToolToast.showShort(getContext(), R.string.submit_failed);
                }
            }

            @Override
            public void failure(Throwable error) {
                // Clearing the flag on failure lets the user tap submit again.
                isSubmit = false;
                ToolToast.showShort(getContext(), R.string.submit_failed);
                mdialog.dismiss();
            }
        });

    }
}
