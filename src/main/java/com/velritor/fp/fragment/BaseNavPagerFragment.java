package com.velritor.fp.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.library.base.BaseFragmentV4;
import com.velritor.fp.R;

/**
 * A page with a title bar and tabs over a pager of child fragments. Subclasses give the tab
 * titles and the fragment of each position; tab i shows getFragment(i) under getTitles()[i].
 */
public abstract class BaseNavPagerFragment extends BaseFragmentV4 {

    private TextView titleTview;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * The tab titles, one a page, in page order.
     */
    protected abstract String[] getTitles();

    /**
     * The page shown at position, created once by the pager.
     */
    protected abstract Fragment getFragment(int position);

    @Override
    public int bindLayout() {
        return R.layout.fragment_nav_pager;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        titleTview = (TextView) view.findViewById(R.id.title_tview);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Child fragments belong to this fragment, so they go and come back with it when the
        // host switches tabs.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * A null or empty string hides the title instead of showing blank text.
     */
    public void setTitleTview(String str) {
        if (TextUtils.isEmpty(str)) {
            titleTview.setVisibility(View.GONE);
        } else {
            titleTview.setVisibility(View.VISIBLE);
            titleTview.setText(str);
        }
    }

    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return getTitles().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTitles()[position];
        }
    }
}
