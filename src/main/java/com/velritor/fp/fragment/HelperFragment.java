/*
 * Shows the current user's profile (avatar, name and phone) together with a set of text entries,
 * each of which opens its own activity. initView dereferences the bound fields directly, so they
 * must already be populated when it runs. It makes this fragment the click listener of ten entries
 * and fills the profile from the application's current user. onClick maps the tapped view's id to
 * the activity to start. onResume reloads only the avatar from the same user object, falling back
 * to a bundled placeholder drawable when the image URL is empty.
 */
package com.velritor.fp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.base.BaseFragmentV4;
import com.core.library.tools.ToolImage;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.activity.CollectionActivity;
import com.velritor.fp.activity.HelperPresonListActivity;
import com.velritor.fp.activity.LedgerActivity;
import com.velritor.fp.activity.MessageCenterActivity;
import com.velritor.fp.activity.MonthlyActivity;
import com.velritor.fp.activity.MyHelpActivity;
import com.velritor.fp.activity.PersonSettingActivity;
import com.velritor.fp.activity.QuarterlyActivity;
import com.velritor.fp.activity.SystemSettingActivity;
import com.velritor.fp.activity.WeekdayActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as its own OnClickListener, so one switch in onClick handles all ten entries. user_icon,
 * user_name and phone get no listener.
 */
public class HelperFragment extends BaseFragmentV4 implements View.OnClickListener {

    /**
     * The fields are package-private rather than private because the binder class in this package
     * assigns and clears them directly.
     */
    @Bind(R.id.user_icon)
    CircleImageView user_icon;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.weekly)
    TextView weekly;
    @Bind(R.id.monthly)
    TextView monthly;
    @Bind(R.id.quarterly)
    TextView quarterly;
    @Bind(R.id.taizhang)
    TextView taizhang;
    @Bind(R.id.helper_obj)
    TextView helper_obj;
    @Bind(R.id.helper_sender)
    TextView helper_sender; // 安慰发出
    @Bind(R.id.helper_message)
    TextView helper_message; // 安慰信息
    @Bind(R.id.helper_connected)
    TextView helper_connected;
    @Bind(R.id.helper_setting)
    TextView helper_setting; // 系统设置
    @Bind(R.id.edit)
    TextView edit;


    @Override
    public int bindLayout() {
        return R.layout.layout_helper;
    }

    /**
     * Returns no view, which leaves bindLayout's layout id as the only view source this class
     * supplies.
     */
    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {

        // Each entry must be registered here for onClick to see its taps. An id that is handled in
        // the switch but not registered here would never be reached.
        weekly.setOnClickListener(this);
        monthly.setOnClickListener(this);
        quarterly.setOnClickListener(this);
        taizhang.setOnClickListener(this);
        helper_obj.setOnClickListener(this);
        helper_sender.setOnClickListener(this);
        helper_message.setOnClickListener(this);
        helper_connected.setOnClickListener(this);
        helper_setting.setOnClickListener(this);
        edit.setOnClickListener(this);

        // TextUtils.isEmpty covers both null and "", and either case shows the placeholder.
        // Otherwise the image loader fetches the URL into user_icon.
        String img_url = HelpApplication.getInstance().getmCurrentUser().getImage();
        if (TextUtils.isEmpty(img_url)) {
            user_icon.setImageResource(R.drawable.unlogin_avator);
        } else {
            ToolImage.getImageLoader().displayImage(img_url, user_icon);
        }
        // Name and phone are set only here, not in onResume, so they keep the values read when the
        // view was created.
        user_name.setText(HelpApplication.getInstance().getmCurrentUser().getName());
        phone.setText(HelpApplication.getInstance().getmCurrentUser().getPhone());

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    public void onClick(View v) {
        // An id that is not listed falls through with no action, for example a view that has no
        // case such as user_icon.
        switch (v.getId()) {
            case R.id.helper_sender: // 安慰发出
                startActivity(new Intent(getActivity(), MyHelpActivity.class));
                break;
            case R.id.helper_message: // 安慰信息
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.helper_connected: // 安慰  收藏
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.helper_setting: // 系统设置
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
            case R.id.edit:
                startActivity(new Intent(getActivity(), PersonSettingActivity.class));
                break;
            case R.id.weekly:
                startActivity(new Intent(getActivity(), WeekdayActivity.class));
                break;
            case R.id.monthly:
                startActivity(new Intent(getActivity(), MonthlyActivity.class));
                break;
            case R.id.quarterly:
                startActivity(new Intent(getActivity(), QuarterlyActivity.class));
                break;
            case R.id.taizhang:
                startActivity(new Intent(getActivity(), LedgerActivity.class));
                break;
            case R.id.helper_obj:
                startActivity(new Intent(getActivity(), HelperPresonListActivity.class));
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time this fragment resumes, so an avatar URL that changed on the current user
        // while another activity was on top is picked up. The placeholder comes back if the URL
        // became empty.
        String img_url = HelpApplication.getInstance().getmCurrentUser().getImage();
        if (TextUtils.isEmpty(img_url)) {
            user_icon.setImageResource(R.drawable.unlogin_avator);
        } else {
            ToolImage.getImageLoader().displayImage(img_url, user_icon);
        }
    }
}
