package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.library.tools.ToolImage;
import com.core.library.tools.ToolPhone;
import com.velritor.fp.R;
import com.velritor.fp.data.MgrHelper;
import com.velritor.fp.fragment.MgrBfLifeStateFragment;
import com.velritor.fp.fragment.MgrBfStateFragment;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.ForbidViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one helper's details from the MgrHelper.Data.Helper passed in the "person" extra. The
 * header holds the avatar, name and phone, and two pager tabs, MgrBfStateFragment and
 * MgrBfLifeStateFragment, each receive that same helper. bindLayout builds a title with a call
 * icon, initView wires the icon's click and finds the views, and initParms then reads the helper
 * and fills the pager and header. A tap on the icon passes the phone to
 * ToolPhone.toCallPhoneActivity only when a helper with a non-empty phone is loaded.
 */
public class MgrBfDescActivity extends BaseManagerTitleActivity {
    private ForbidViewPager viewPager;
    private TabLayout tabLayout;
    private Adapter mAdapter;
    private CircleImageView user_icon;
    private TextView username,phone;
    private MgrHelper.Data.Helper poorEntity;
    BaseStyleTitle mTitle;
    public TextView titleView;
    public RelativeLayout rootTitleLayout;
    public TextView rightTview;
    @Override
    public int bindLayout() {
        // The last argument gives the title its right-side call icon, which initView reads as
        // mTitle.rightImgView, so this must run before initView.
        mTitle = new BaseStyleTitle(this, "", "帮扶人员", R.drawable.call_icon);
        addActivityHeader(mTitle);
        return R.layout.mgr_helpser_desc_act;
    }


    @Override
    public void managerTitleBg(int color) {
        // Skips the colour while mTitle has not been built by bindLayout.
        if(mTitle!=null){
            mTitle.setBackgroundColor(color);
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // Read before the fragment loop because getFragment hands poorEntity to both fragments; it
        // must be non-null, since getName and getPhone are called on it below.
        poorEntity= (MgrHelper.Data.Helper) parms.getSerializable("person");
        mAdapter = new Adapter(getSupportFragmentManager());
        String[] str = {"帮扶近况","基本资料"};
        for (int i = 0; i < str.length; i++) {
            mAdapter.addFragment(getFragment(i), str[i]);
        }
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // username, phone and user_icon are assigned in initView, which must have run before this
        // method.
        username.setText(poorEntity.getName());
        phone.setText(poorEntity.getPhone());
        // A null or empty image URL shows the unlogin_avator drawable; otherwise the shared image
        // loader loads the URL into user_icon.
        if(TextUtils.isEmpty(poorEntity.getImage())){
            user_icon.setImageResource(R.drawable.unlogin_avator);
        }else{
            ToolImage.getImageLoader().displayImage(poorEntity.getImage(),user_icon);
        }
    }

    @Override
    public void initView(View view) {
        mTitle.rightImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing if the tap comes before initParms has set the helper, or if the
                // helper has no phone number.
                if(poorEntity!=null&&!TextUtils.isEmpty(poorEntity.getPhone())){
                    ToolPhone.toCallPhoneActivity(getContext(),poorEntity.getPhone());
                }
            }
        });
        user_icon= (CircleImageView) view.findViewById(R.id.user_icon);
        username= (TextView) view.findViewById(R.id.username);
        phone= (TextView) view.findViewById(R.id.phone);
        rootTitleLayout = (RelativeLayout) view.findViewById(R.id.title_root_layout);
        titleView = (TextView) view.findViewById(R.id.title_tview);
        rightTview = (TextView) view.findViewById(R.id.title_right_tview);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ForbidViewPager) view.findViewById(R.id.viewPager);
        // A limit of 4 covers both pages, so neither is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(4);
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


    /**
     * 设置标题
     *
     * @param str 标题内容，为空的话也会隐藏title文本
     */
    public void setTitleTview(String str) {
        // Null and empty strings both hide the title text instead of setting it.
        if (TextUtils.isEmpty(str)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(str);
        }
    }

    /**
     * 设置右边标题
     *
     * @param str
     */
    public void setRightTview(String str) {
        if (TextUtils.isEmpty(str)) {
            rightTview.setVisibility(View.GONE);
        } else {
            rightTview.setVisibility(View.VISIBLE);
            rightTview.setText(str);
        }
    }

    /**
     * 设置标题行是否显示
     *
     * @param isShow
     */
    public void showOrHideTitle(boolean isShow) {
        if (isShow) {
            rootTitleLayout.setVisibility(View.VISIBLE);
        } else {
            rootTitleLayout.setVisibility(View.GONE);
        }

    }

    protected Fragment getFragment(int position) {
        Fragment f=null;
        // Positions other than 0 and 1 yield null, matching the two titles in initParms.
        if(position==0){
            f= MgrBfStateFragment.newInstance(poorEntity);
        }else if(position==1){
            f= MgrBfLifeStateFragment.newInstance(poorEntity);
        }
        return f;
    }


    /**
     * Titles and fragments sit in parallel lists appended together by addFragment, so one index
     * picks a matching pair; getCount uses the fragment list's size.
     */
    protected static class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<CharSequence> titles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, CharSequence title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
