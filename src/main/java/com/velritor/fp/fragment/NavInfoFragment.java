/*
 * Information tab holding a two-page pager: the policy list at position 0 and the news list at
 * position 1. The two overrides supply tab titles and page fragments by position, and
 * onViewCreated sets the status bar colour and the page title.
 */
package com.velritor.fp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.core.library.base.BaseFragmentV4;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.util.StatusUtil;

public class NavInfoFragment extends BaseNavPagerFragment {
    public static BaseFragmentV4 newInstance() {
        BaseFragmentV4 fragment = new NavInfoFragment();
        return fragment;
    }

    @Override
    protected String[] getTitles() {
        // The title order must match the positions handled in getFragment.
        return new String[]{getString(R.string.policy), getString(R.string.news)};
    }

    @Override
    protected Fragment getFragment(int position) {
        String title = getTitles()[position];
        Fragment fragment = null;
        if (position == 0) {
            fragment = PolicyListViewFragment.newInstance(Constant.VLAUE.INFO_TAB_TYPE_POLICY);
        } else if (position == 1) {
            fragment = NewsListViewFragment.newInstance(Constant.VLAUE.INFO_TAB_TYPE_NEWS);
        }
        return fragment;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tints the status bar and sets the page title each time the view is created.
        StatusUtil.modifyStatus(getActivity(), getResources().getColor(R.color.orange_launcher_text));
        setTitleTview(getString(R.string.info_str));
    }
}
