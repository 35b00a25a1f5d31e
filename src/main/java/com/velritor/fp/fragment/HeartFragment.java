/*
 * Fragment that supplies its layout and opens PublishHelpActivity when the publish button is
 * tapped. The list, refresh frame, empty text and counter labels are bound but not used here, and
 * the setup hooks are empty.
 */
package com.velritor.fp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.base.BaseFragmentV4;
import com.velritor.fp.R;
import com.velritor.fp.activity.PublishHelpActivity;
import com.velritor.fp.view.pagelist.PagingListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HeartFragment extends BaseFragmentV4{


    @Bind(R.id.page_listview)
    PagingListView pageListview;
    @Bind(R.id.ptrRefresh)
    PtrClassicFrameLayout ptrRefresh;
    @Bind(R.id.empty_textview)
    TextView emptyTextview;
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

    /**
     * Reached through the binder's debouncing listener. Switching on the id lets more buttons
     * share this handler.
     */
    @OnClick({R.id.publish_hlep_Btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_hlep_Btn:  //提交
                // mContext is the inherited context field used to build the intent.
                startActivity(new Intent(mContext, PublishHelpActivity.class));
                break;
        }
    }

}
