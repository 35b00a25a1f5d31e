/*
 * Shows the user's collection as two swipeable tabs, a CollectionHelpFragment first and a
 * CollectionInfoFragment second. initView finds the title views, TabLayout and ForbidViewPager.
 * initParms then fills the Adapter page by page through getFragment and attaches it to the pager
 * and tabs, so initView must run before it. The Adapter keeps fragments and tab titles in two
 * lists filled in step, so page i and title i always match.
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
import com.velritor.fp.fragment.CollectionHelpFragment;
import com.velritor.fp.fragment.CollectionInfoFragment;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.ForbidViewPager;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseManagerTitleActivity {

    /**
     * Read from the "person" serializable entry of the start bundle.
     */
    private HelpedPerson.PoorEntity poorEntity;
    private Adapter mAdapter;
    private TabLayout tabLayout;
    private ForbidViewPager viewPager;
    BaseStyleTitle mTitle;

    @Override public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", "我的收藏");
        addActivityHeader(mTitle);
        return R.layout.msg_center_act;
    }

    @Override public void managerTitleBg(int color) {
        // mTitle is only set once bindLayout has run, so a color change before that is ignored.
        if (mTitle != null) {
            mTitle.setBackgroundColor(color);
        }
    }

    @Override public void initParms(Bundle parms) {
        poorEntity=(HelpedPerson.PoorEntity) parms.getSerializable("person");
        mAdapter = new Adapter(getSupportFragmentManager());
        // The array index doubles as the getFragment position: 0 gives the help page and 1 the
        // info page, and any extra entry would add a null fragment.
        String[] titles = { "求助", "资讯" };
        for (int i = 0; i < titles.length; i++) {
            mAdapter.addFragment(getFragment(i), titles[i]);
        }
        viewPager.setAdapter(mAdapter);
        // Tab labels come from getPageTitle, which reads the titles list filled just above.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override public void initView(View view) {
        rootTitleLayout = (RelativeLayout) view.findViewById(R.id.title_root_layout);
        titleView = (TextView) view.findViewById(R.id.title_tview);
        rightTview = (TextView) view.findViewById(R.id.title_right_tview);

        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ForbidViewPager) view.findViewById(R.id.viewPager);
        // A limit above the page count keeps both pages alive, so neither fragment's view is torn
        // down when swiping between tabs.
        viewPager.setOffscreenPageLimit(4);

    }

    @Override public void doBusiness(Context mContext) {

    }

    @Override public void resume() {

    }

    @Override public void destroy() {

    }

    @Override public void handleMessage(Message msg) {

    }

    //标题的布局
    public RelativeLayout rootTitleLayout;
    public TextView titleView;
    public TextView rightTview;

    public void setTitleTview(String str) {
        // Null or empty text hides the view instead of leaving a blank gap, and any other text
        // shows it; setRightTview follows the same rule.
        if (TextUtils.isEmpty(str)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(str);
        }
    }

    public void setRightTview(String str) {
        if (TextUtils.isEmpty(str)) {
            rightTview.setVisibility(View.GONE);
        } else {
            rightTview.setVisibility(View.VISIBLE);
            rightTview.setText(str);
        }
    }

    public void showOrHideTitle(boolean isShow) {
        if (isShow) {
            rootTitleLayout.setVisibility(View.VISIBLE);
        } else {
            rootTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new fragment for a tab position; positions other than 0 and 1 give null.
     */
    protected Fragment getFragment(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = CollectionHelpFragment.newInstance();
        } else if (position == 1) {
            fragment = CollectionInfoFragment.newInstance();
        }
        return fragment;
    }

    /**
     * Fragments are added before setAdapter and no method removes them, so getCount stays fixed
     * once the pager is attached.
     */
    protected static class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<CharSequence> titles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Appends to both lists together, keeping them the same length so getPageTitle(i) names
         * getItem(i).
         */
        public void addFragment(Fragment fragment, CharSequence title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override public int getCount() {
            return fragments.size();
        }

        @Override public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
