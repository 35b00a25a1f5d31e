// Stands in for com.core.library.base.BaseFragmentV4 of an outside library that no registry
// serves: a support-library Fragment with a fixed set-up order.
package com.core.library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Each time the fragment makes its view: initParms with the arguments, the view from bindView
 * (or, when that is null, the layout bindLayout names), butterknife binding, initView with that
 * view and doBusiness. mContext is the host activity from onAttach on.
 */
public abstract class BaseFragmentV4 extends Fragment {

    protected Activity mContext;

    public abstract int bindLayout();

    public abstract View bindView();

    public abstract void initParms(Bundle parms);

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    /**
     * The activity the fragment is attached to.
     */
    public Activity getAttachActivity() {
        return mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initParms(getArguments());
        View view = bindView();
        if (view == null) {
            view = inflater.inflate(bindLayout(), container, false);
        }
        ButterKnife.bind(this, view);
        initView(view);
        doBusiness(mContext);
        return view;
    }
}
