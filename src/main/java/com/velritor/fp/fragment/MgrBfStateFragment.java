/*
 * Shows one helper's record and the people linked to it in a horizontal list, and opens a weekly,
 * monthly, quarterly or ledger screen for that helper. newInstance stores the helper in the
 * arguments under "person", and initParms casts it back into poorEntity. initView binds the views,
 * hands mDatas to the adapter and then requests details from the server; the success callback
 * refills that same list and notifies the adapter. Both getDatas and startAct parse
 * poorEntity.getId(), so poorEntity must be set before either runs.
 */
package com.velritor.fp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.library.base.BaseFragmentV4;
import com.core.library.tools.ToolToast;
import com.velritor.fp.R;
import com.velritor.fp.activity.MgrLegerActivity;
import com.velritor.fp.activity.MgrMonthlyActivity;
import com.velritor.fp.activity.MgrQuarterlyActivity;
import com.velritor.fp.activity.MgrWeekdayActivity;
import com.velritor.fp.adapter.HelpItemAdapter;
import com.velritor.fp.data.BfDetail;
import com.velritor.fp.data.MgrHelper;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.HorizontalListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MgrBfStateFragment extends BaseLazyFragment implements View.OnClickListener {
    public static final String TAG = MgrBfStateFragment.class.getSimpleName();
    private CircleImageView help_user_icon;
    private TextView help_user_name;
    private TextView phone;
    private HorizontalListView helpers;
    /**
     * Owned by this fragment and passed by reference to the adapter, so it is changed in place and
     * then followed by notifyDataSetChanged rather than replaced.
     */
    private List<BfDetail.Data.PkryEntity> mDatas = new ArrayList<>();
    private HelpItemAdapter mAdapter;
    MgrHelper.Data.Helper poorEntity;
    private TextView leger;
    private TextView monthly;
    private TextView weekly;
    private TextView quarterly;

    /**
     * The "person" key must match the one initParms reads, or poorEntity ends up null.
     */
    public static BaseFragmentV4 newInstance(MgrHelper.Data.Helper poorEntity) {
        BaseFragmentV4 fragment = new MgrBfStateFragment();
        Bundle args = new Bundle();
        args.putSerializable("person", poorEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initParms(Bundle parms) {
        // The cast assumes the Serializable under "person" is a MgrHelper.Data.Helper, which
        // newInstance guarantees when it built the arguments.
        poorEntity = (MgrHelper.Data.Helper) parms.getSerializable("person");
    }

    @Override
    public void onFirstUserVisible() {

    }

    private void getDatas() {
        // Integer.valueOf parses the id string; a non-numeric id throws NumberFormatException
        // here, before any request is sent.
        int uid = Integer.valueOf(poorEntity.getId());
        HelperInternet.doMgrBHelperDesc(uid, new RCallback<BfDetail>(mContext) {
            @Override
            public void success(BfDetail bfDetail) {

                if (bfDetail != null && bfDetail.getData() != null) {
                    List<BfDetail.Data.PkryEntity> pks = bfDetail.getData().getPkry();
                    if (pks != null && pks.size() > 0) {
                        // The answer replaces what the list holds, so a view built again shows
                        // each entry once. A null or empty result leaves the adapter untouched.
                        mDatas.clear();
                        mDatas.addAll(pks);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                // On failure only a toast appears; mDatas and the adapter keep whatever they
                // already showed.
                ToolToast.showShort(mContext, R.string.loading_failed);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.mgr_helper_info;
    }

    @Override
    public void initView(View view) {
        weekly = (TextView) view.findViewById(R.id.weekly);
        monthly = (TextView) view.findViewById(R.id.monthly);
        leger = (TextView) view.findViewById(R.id.leger);
        quarterly = (TextView) view.findViewById(R.id.quarterly);
        quarterly.setOnClickListener(this);
        weekly.setOnClickListener(this);
        weekly.setOnClickListener(this);
        monthly.setOnClickListener(this);
        leger.setOnClickListener(this);
        helpers = (HorizontalListView) view.findViewById(R.id.helpers);
        help_user_icon = (CircleImageView) view.findViewById(R.id.help_user_icon);
        help_user_name = (TextView) view.findViewById(R.id.help_user_name);
        phone = (TextView) view.findViewById(R.id.phone);
        // The adapter must exist before getDatas is called, because the success callback calls
        // notifyDataSetChanged on it.
        mAdapter = new HelpItemAdapter(mContext, mDatas, R.layout.mgr_helper_item);
        helpers.setAdapter(mAdapter);
        getDatas();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Each case sets a different target activity on the same empty Intent, and startAct adds
        // the id; a click on any other view does nothing.
        switch (v.getId()) {
            case R.id.weekly:
                intent.setClass(getActivity(), MgrWeekdayActivity.class);
                startAct(intent);
                break;
            case R.id.monthly:
                intent.setClass(getActivity(), MgrMonthlyActivity.class);
                startAct(intent);
                break;
            case R.id.quarterly:
                intent.setClass(getActivity(), MgrQuarterlyActivity.class);
                startAct(intent);
                break;
            case R.id.leger:
                intent.setClass(getActivity(), MgrLegerActivity.class);
                startAct(intent);
                break;
        }

    }

    public void startAct(Intent intent) {
        // Every screen opened from here receives the helper id as an Integer extra under "id".
        intent.putExtra("id", Integer.valueOf(poorEntity.getId()));
        startActivity(intent);
    }
}
