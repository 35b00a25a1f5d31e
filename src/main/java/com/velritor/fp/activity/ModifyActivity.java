/*
 * A screen that edits one profile attribute (invite code, nickname, password or sex), chosen by
 * the "type" int in the launch bundle. initParms inflates only the ViewStub for that type, sets
 * the title text and wires the inputs. A click on the title's right button is handled in onClick,
 * which validates the input and passes it to updateUserInfo. updateUserInfo sends the value
 * through PersonInternet behind a progress dialog. On a success code it updates local info through
 * Utils.updateInfo, sets RESULT_OK and finishes. mTitle is created in bindLayout and used by
 * initParms and onClick, so bindLayout must run first.
 */
package com.velritor.fp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.core.library.tools.ToolRegex;
import com.core.library.tools.ToolToast;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.util.Utils;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;

public class ModifyActivity extends BaseTitleActivity implements View.OnClickListener{

    /**
     * Title bar built in bindLayout; its right layout serves as the save button, and initParms
     * replaces its title text per type.
     */
    BaseStyleTitle mTitle;
    @Bind(R.id.modify_psd)
    ViewStub modifyPsd;
    @Bind(R.id.modify_nickname)
    ViewStub modifyNickname;
    @Bind(R.id.modify_sex)
    ViewStub modifySex;
    @Bind(R.id.modify_code)
    ViewStub modifyCode;
    /**
     * One of the Constant.VLAUE MODIFY_TYPE values; stays at the int default 0 when no bundle is
     * given.
     */
    private int mType;
    private View mView;
    private EditText nicknameEdt;
    private String lastNickname;
    private ImageView manImg;
    private ImageView womanImg;
    private ImageView secertImg;
    private RelativeLayout manLayout;
    private RelativeLayout womanLayout;
    private RelativeLayout secretLayout;
    /**
     * Selected sex index 0, 1 or 2, matching positions in sexsImage. lastSex keeps the incoming
     * value so save can close without a request when nothing changed.
     */
    private int mSex = 0;
    private ProgressDialog dialog;
    private boolean isUpdateing;
    private int lastSex = 0;
    /**
     * Check marks indexed by sex value: 0 man, 1 woman, 2 secret.
     */
    private ImageView[] sexsImage;
    private EditText codeEdt;

    @Override
    public int bindLayout() {
        // The left text is empty, the centre shows the person-center string and the right shows
        // the save string.
        mTitle = new BaseStyleTitle(this,"",getString(R.string.person_center),getString(R.string.save_str));
        this.addActivityHeader(mTitle);
        return R.layout.activity_modify;
    }

    @Override
    public void initParms(Bundle parms) {
        // onClick treats a click whose id is layout_title_right as save.
        mTitle.rightLayout.setOnClickListener(this);

        if (parms != null){
            mType = parms.getInt("type");
        }
        // Only one stub is inflated, so fields such as codeEdt, nicknameEdt and sexsImage stay
        // null for the other types. onClick reads only the field that belongs to mType.
        if (mType == Constant.VLAUE.MODIFY_TYPE_INVITE_CODE) {
            mView = modifyCode.inflate();
            mTitle.titelTextView.setText(R.string.modify_invie_code);
            codeEdt = (EditText) mView.findViewById(R.id.code_editview);
        } else if (mType == Constant.VLAUE.MODIFY_TYPE_NICKNAME) {
            mView = modifyNickname.inflate();
            mTitle.titelTextView.setText(R.string.modify_nickname);
            nicknameEdt = (EditText) mView.findViewById(R.id.nick_edtView);
            if (parms != null) {
                lastNickname = parms.getString("nickname");
                // A missing "nickname" extra shows an empty field rather than the text "null".
                nicknameEdt.setText(lastNickname == null ? "" : lastNickname);
            }
        } else if (mType == Constant.VLAUE.MODIFY_TYPE_PSD) {
            mView = modifyPsd.inflate();
            mTitle.titelTextView.setText(R.string.modify_psd);
        } else if (mType == Constant.VLAUE.MODIFY_TYPE_SEX) {
            mView = modifySex.inflate();
            mTitle.titelTextView.setText(R.string.modify_sex);
            manImg = (ImageView) mView.findViewById(R.id.arrow_imageview1);
            womanImg = (ImageView) mView.findViewById(R.id.arrow_imageview2);
            secertImg = (ImageView) mView.findViewById(R.id.arrow_imageview3);

            manLayout = (RelativeLayout) mView.findViewById(R.id.man_layout);
            manLayout.setOnClickListener(this);
            womanLayout = (RelativeLayout) mView.findViewById(R.id.woman_layout);
            womanLayout.setOnClickListener(this);
            secretLayout = (RelativeLayout) mView.findViewById(R.id.secret_layout);
            secretLayout.setOnClickListener(this);
            // The order matters: modifySex shows the image whose index equals the sex value.
            sexsImage = new ImageView[3];
            sexsImage[0] = manImg;
            sexsImage[1] = womanImg;
            sexsImage[2] = secertImg;
            if (parms != null) {
                // Bundle.getInt returns 0 for a missing key, so a bundle without "sex" preselects
                // index 0.
                lastSex = parms.getInt("sex");
                mSex = lastSex;
                modifySex(lastSex);
            }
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
        switch (v.getId()){
            case R.id.layout_title_right:
                // value stays "" for any type that has no branch below.
                String value = "";
                if (mType == Constant.VLAUE.MODIFY_TYPE_INVITE_CODE) {
                    value = codeEdt.getText().toString();
                    if(TextUtils.isEmpty(value)){
                        ToolToast.showShort(getContext(), R.string.enter_code);
                        return;
                    }
                    // The invite code must match ToolRegex's PSD pattern; a mismatch shows a
                    // format error and stops the save.
                    boolean isGood = ToolRegex.regexk(value, ToolRegex.StringType.PSD);
                    if(!isGood){
                        ToolToast.showShort(getContext(), R.string.invited_code_formate_error);
                        return;
                    }
                } else if (mType == Constant.VLAUE.MODIFY_TYPE_NICKNAME) {
                    value = nicknameEdt.getText().toString();
                    if(TextUtils.isEmpty(value)){
                        ToolToast.showShort(getContext(), R.string.please_enter_nickname);
                        return ;
                    }
                    // The limits are 4 to 20 characters inclusive: "abc" (3) is rejected, a
                    // 20-character name passes and 21 is rejected.
                    if (value.length() < 4 || value.length() > 20) {
                        ToolToast.showShort(getContext(), R.string.nickname_length_error);
                        return;
                    }
                    // An unchanged nickname closes the screen with no request and no RESULT_OK.
                    if (value.equals(lastNickname)) {
                        finish();
                        return;
                    }

                } else if (mType == Constant.VLAUE.MODIFY_TYPE_SEX) {
                    if (lastSex == mSex) {
                        finish();
                        return;
                    }
                    // Sent as a decimal string, e.g. mSex 2 becomes "2".
                    value = "" + mSex;
                }
                updateUserInfo(mType, value);
                break;
            case R.id.man_layout:
                mSex = 0;
                modifySex(mSex);
                break;
            case R.id.woman_layout:
                mSex = 1;
                modifySex(mSex);
                break;
            case R.id.secret_layout:
                mSex = 2;
                modifySex(mSex);
                break;
        }
    }
    /**
     * Shows only the check mark at index sex and hides the others; a value outside 0..2 hides all
     * three. Callable only after initParms has filled sexsImage for the sex type.
     */
    private void modifySex(int sex){
        for (int i = 0; i < sexsImage.length; i++) {
            if (i == sex) {
                sexsImage[i].setVisibility(View.VISIBLE);
            } else {
                sexsImage[i].setVisibility(View.GONE);
            }
        }
    }
    private void updateUserInfo(final int type , final String value){
        // A new dialog is created on every call and replaces the field, and the callbacks dismiss
        // whichever dialog the field holds.
        dialog = new ProgressDialog(this);
        dialog.setDialogMessage(getString(R.string.update_userinfo_now));
        dialog.show();
        isUpdateing = true;
        PersonInternet.doUpdateUserInfo(type, new RCallback<CommonBean>(this) {
            @Override
            public void success(CommonBean commonBean) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                isUpdateing = false;
                // There are three outcomes: an error code equal to CODE_OK counts as success;
                // otherwise the server message is shown if present; otherwise a generic failure
                // toast is shown.
                if (commonBean != null && commonBean.getError() == Constant.SERVICE_CODE.CODE_OK) {
                    ToolToast.showShort(getContext(), R.string.update_userinfo_success);
                    // The cached user info is updated with the same type and value before
                    // finishing, so a caller seeing RESULT_OK can read the new value.
                    Utils.updateInfo(type, value);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (commonBean != null && commonBean.getMsg() != null) {
                    ToolToast.showShort(getContext(),commonBean.getMsg());
                } else {
                    ToolToast.showShort(getContext(), R.string.update_userinfo_failed);
                }

            }

            @Override
            public void failure(Throwable error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                isUpdateing = false;
                ToolToast.showShort(getContext(), R.string.update_userinfo_failed);
            }
        },value);
    }
}
