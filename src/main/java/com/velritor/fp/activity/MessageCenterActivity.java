/*
 * Shows a message centre with two swipeable pages, built from NoticeFragment and
 * NoticeMsgFragment, under a tab strip linked to the pager. bindLayout builds the title bar and
 * adds it as the header. initView looks up the pager, tabs and title views, and initParms then
 * fills the Adapter and attaches it, so initParms depends on initView having run first. The setter
 * methods switch title views between hidden and visible.
 */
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

import com.velritor.fp.R;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.fragment.NoticeFragment;
import com.velritor.fp.fragment.NoticeMsgFragment;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.ForbidViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseManagerTitleActivity {
    private ForbidViewPager viewPager;
    private TabLayout tabLayout;
    private Adapter mAdapter;
    private HelpedPerson.PoorEntity poorEntity;
    BaseStyleTitle mTitle;
    public TextView titleView;
    public RelativeLayout rootTitleLayout;
    public TextView rightTview;
    @Override
    public int bindLayout() {
        // mTitle is created here, before the layout id is returned, and managerTitleBg depends on
        // it existing.
        mTitle = new BaseStyleTitle(this, "", "消息中心");
        addActivityHeader(mTitle);
        return R.layout.msg_center_act;
    }


    @Override
    public void managerTitleBg(int color) {
        // Ignores the colour until bindLayout has created mTitle.
        if(mTitle!=null){
            mTitle.setBackgroundColor(color);
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // parms must be non-null; the "person" entry is cast unchecked, so a value of another type
        // throws ClassCastException, while a missing entry leaves poorEntity null.
        poorEntity= (HelpedPerson.PoorEntity) parms.getSerializable("person");
        mAdapter = new Adapter(getSupportFragmentManager());
        String[] str = {"通知","公告"};
        // Each title at index i is paired with getFragment(i), so a new title here also needs a
        // matching branch in getFragment.
        for (int i = 0; i < str.length; i++) {
            mAdapter.addFragment(getFragment(i), str[i]);
        }
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initView(View view) {
        rootTitleLayout = (RelativeLayout) view.findViewById(R.id.title_root_layout);
        titleView = (TextView) view.findViewById(R.id.title_tview);
        rightTview = (TextView) view.findViewById(R.id.title_right_tview);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ForbidViewPager) view.findViewById(R.id.viewPager);
        // With a limit of 4 and only two pages, both pages stay created while the user switches
        // tabs.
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
        // TextUtils.isEmpty treats both null and the empty string as empty, hiding the view rather
        // than showing blank text.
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
        // Only positions 0 and 1 are mapped; any other position returns null.
        if(position==0){
            f= NoticeFragment.newInstance();
        }else if(position==1){
            f= NoticeMsgFragment.newInstance();
        }
        return f;
    }


    /**
     * Pager adapter over two parallel lists that addFragment keeps the same length, so getItem and
     * getPageTitle read matching entries for one index.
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
            // Returns the instance stored by addFragment, so each page uses the fragment built in
            // initParms.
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
