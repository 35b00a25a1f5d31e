/*
 * Shows a record's details from a MgrHelper.Data.Helper. newInstance puts the entity into the
 * arguments under "person", and initParms reads it and calls getDatas. The doMgrBfDesc response
 * then fills ten bound TextViews from its BfInfo JbzlEntity. The flow matches LifeStateFragment
 * but with a different entity type, request and layout, bf_layout_view_person. On failure only a
 * short toast appears.
 */
package com.velritor.fp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.base.BaseFragmentV4;
import com.core.library.tools.ToolToast;
import com.velritor.fp.R;
import com.velritor.fp.data.BfInfo;
import com.velritor.fp.data.MgrHelper;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;

public class MgrBfLifeStateFragment extends BaseFragmentV4 {

    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.jiguan)
    TextView jiguan;
    @Bind(R.id.minzu)
    TextView minzu;
    @Bind(R.id.wenhuachengdu)
    TextView wenhuachengdu;
    @Bind(R.id.dwmc)
    TextView dwmc;
    @Bind(R.id.zhiwu)
    TextView zhiwu;
    @Bind(R.id.dwlsgx)
    TextView dwlsgx;
    @Bind(R.id.dwxz)
    TextView dwxz;
    @Bind(R.id.lxdh)
    TextView lxdh;
    /**
     * Holds the argument entity; only its id is used, to build the request in getDatas.
     */
    MgrHelper.Data.Helper poorEntity;

    @Override
    public int bindLayout() {
        return R.layout.bf_layout_view_person;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
        // Must be a MgrHelper.Data.Helper, as newInstance stores, or the cast throws; the request
        // then starts immediately.
        poorEntity = (MgrHelper.Data.Helper) parms.getSerializable("person");
        getDatas();
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    public static BaseFragmentV4 newInstance(MgrHelper.Data.Helper poorEntity) {
        BaseFragmentV4 fragment = new MgrBfLifeStateFragment();
        Bundle args = new Bundle();
        args.putSerializable("person", poorEntity);
        fragment.setArguments(args);
        return fragment;
    }

    private void getDatas() {
        int uid = Integer.valueOf(poorEntity.getId());
        // The callback updates the bound views, so they need to be bound before the response
        // arrives; unlike LifeStateFragment, only the id is passed.
        HelperInternet.doMgrBfDesc(uid, new RCallback<BfInfo>(mContext) {
            @Override
            public void success(BfInfo bfInfo) {
                // With a null response or null data, no view changes and nothing is shown; each
                // getter result goes to setText without an empty-string substitute.
                if (bfInfo != null && bfInfo.getData() != null) {
                    BfInfo.Data.JbzlEntity jbz = bfInfo.getData().getJbzl();
                    sex.setText(jbz.getSex());//性别
                    age.setText(jbz.getAge());//年龄
                    jiguan.setText(jbz.getRoots());//籍贯
                    minzu.setText(jbz.getMinorities());//民族
                    wenhuachengdu.setText(jbz.getEducated());//文化程度
                    dwmc.setText(jbz.getOrganization());//单位名称
                    zhiwu.setText(jbz.getPost());//职务
                    dwlsgx.setText(jbz.getRelation());//单位隶属关系
                    dwxz.setText(jbz.getUnit());//单位性质
                    lxdh.setText(jbz.getPhone());//联系电话
                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(mContext, R.string.loading_failed);
            }
        });
    }
}
