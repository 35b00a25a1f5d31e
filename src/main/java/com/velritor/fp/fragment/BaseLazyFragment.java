package com.velritor.fp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.core.library.base.BaseFragmentV4;

/**
 * Base of the pages shown in a ViewPager. onFirstUserVisible runs once, the first time the page
 * both has its view and is the page the user sees, so a page loads its data only when it is
 * first shown. A fragment outside a pager is visible by default and loads once its view exists.
 */
public abstract class BaseLazyFragment extends BaseFragmentV4 {

    /**
     * True while the fragment holds its view.
     */
    private boolean isPrepared;
    /**
     * True until onFirstUserVisible has run.
     */
    private boolean isFirstVisible = true;

    /**
     * Called once, on the main thread, when the page is first shown with its view in place.
     */
    public abstract void onFirstUserVisible();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        super.onDestroyView();
    }

    private void checkFirstVisible() {
        if (isFirstVisible && isPrepared && getUserVisibleHint()) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
