/*
 * Personal-center tab that shows the title and user header and routes taps on its rows to other
 * screens. It registers with the default event Bus when its parameters are initialised and
 * unregisters in onDestroyView before the base teardown. Every tap on the bound views lands in
 * onClick, which gates each navigation except the settings screen on Utils.doLoginFirst.
 */
package com.velritor.fp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.base.BaseFragmentV4;
import com.mcxiaoke.bus.Bus;
import com.velritor.fp.R;
import com.velritor.fp.activity.PersonActivity;
import com.velritor.fp.activity.SettingActivity;
import com.velritor.fp.activity.ShareActivity;
import com.velritor.fp.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心
 */
public class MyFragment extends BaseFragmentV4 {


    /**
     * The generated MyFragment binder fills these fields, and its unbind clears them again.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.msg_view)
    ImageView msgView;
    @Bind(R.id.msg_flag_imgView)
    ImageView msgFlagImgView;
    @Bind(R.id.msg_layout)
    LinearLayout msgLayout;
    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_score)
    TextView userScore;
    @Bind(R.id.user_arrow)
    ImageView userArrow;

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_layout;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
        Bus.getDefault().register(this);
    }

    @Override
    public void initView(View view) {
        tvTitle.setText(R.string.mine);
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @OnClick({R.id.user_icon, R.id.invite_layout, R.id.msg_layout, R.id.set_view,R.id.msg_flag_imgView,R.id.user_arrow})
    public void onClick(View view) {
        // Views are told apart by id, so an id is reachable only if it appears in both the
        // @OnClick list and the generated binder.
        switch (view.getId()) {
            case R.id.msg_layout:
                if (!Utils.doLoginFirst(mContext)) {

                }
                break;
            // Icon and arrow fall through to one branch, and PersonActivity opens only when
            // Utils.doLoginFirst returns false.
            case R.id.user_icon://跳转到个人中心
            case R.id.user_arrow://跳转到个人中心
                if (!Utils.doLoginFirst(mContext)) {
                    startActivity(new Intent(mContext, PersonActivity.class));
                }
                break;
            case R.id.msg_flag_imgView:
                if (!Utils.doLoginFirst(mContext)) {

                }
                break;
            // Settings open without the login check that the other navigation branches apply.
            case R.id.set_view:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.invite_layout://邀请好友
                // Uses the same gate as the profile branch: ShareActivity starts only when
                // doLoginFirst returns false.
                if (!Utils.doLoginFirst(mContext)) {
                    Intent intent = new Intent(mContext, ShareActivity.class);
                    startActivity(intent);
                }
                break;
            default:

                break;
        }


    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs each visibility change under the tag "Fragment"; no other state depends on it.
        Log.d("Fragment", ",myFragment $isVisibleToUser" + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }



    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView, pairing with the register call in initParms so
        // the Bus no longer holds this fragment.
        Bus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
