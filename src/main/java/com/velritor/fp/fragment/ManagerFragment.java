/*
 * Declares the bound views of the fragment_love_heart layout and leaves every lifecycle hook
 * empty, so this class itself gives the list, refresh frame and button no data or listeners.
 */
package com.velritor.fp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.base.BaseFragmentV4;
import com.velritor.fp.R;
import com.velritor.fp.view.pagelist.PagingListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 爱心主页面
 */
public class ManagerFragment extends BaseFragmentV4 {

    @Bind(R.id.page_listview)
    PagingListView pageListview;
    @Bind(R.id.empty_textview)
    TextView emptyTextview;
    @Bind(R.id.ptrRefresh)
    PtrClassicFrameLayout ptrRefresh;
    @Bind(R.id.help_msg_number_tView)
    TextView helpMsgNumberTView;
    @Bind(R.id.help_person_number_tView)
    TextView helpPersonNumberTView;
    @Bind(R.id.publish_hlep_Btn)
    Button publishHlepBtn;

    @Override
    public int bindLayout() {
        return R.layout.fragment_love_heart;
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

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
