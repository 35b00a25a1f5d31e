/*
 * Shows one record's details as text. newInstance stores a serializable PoorEntity in the fragment
 * arguments under the key "person", and initParms reads it back and starts a detail request. The
 * success callback then copies each string from the response's JbzlEntity into one of 25 bound
 * TextViews, which LifeStateFragment$$ViewBinder fills from the views of the helper_pserson_desc
 * layout. A failed request only shows a short toast and leaves the views as they were.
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
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.data.HelperDesc;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;

public class LifeStateFragment extends BaseFragmentV4 {
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.jishenghu)
    TextView jishenghu;
    @Bind(R.id.pinkun)
    TextView pinkun;
    @Bind(R.id.shouru)
    TextView shouru;
    @Bind(R.id.chunshouru)
    TextView chunshouru;
    @Bind(R.id.zhufangmianji)
    TextView zhufangmianji;
    @Bind(R.id.fangwujiegou)
    TextView fangwujiegou;
    @Bind(R.id.togndian)
    TextView togndian;
    @Bind(R.id.chengzhenjuli)
    TextView chengzhenjuli;
    @Bind(R.id.ranliao)
    TextView ranliao;
    @Bind(R.id.yinyongshui)
    TextView yinyongshui;
    @Bind(R.id.kunnan)
    TextView kunnan;
    @Bind(R.id.cesuo)
    TextView cesuo;
    @Bind(R.id.xiaofeiping)
    TextView xiaofeiping;
    @Bind(R.id.carre_tview)
    TextView carreTview;
    @Bind(R.id.id_card_tview)
    TextView idCardTview;
    @Bind(R.id.disable_tview)
    TextView disableTview;
    @Bind(R.id.caoyuan_buzhu_tview)
    TextView caoyuanBuzhuTview;
    @Bind(R.id.caochang_tview)
    TextView caochangTview;
    @Bind(R.id.lindi_tview)
    TextView lindiTview;
    @Bind(R.id.mianyang_tview)
    TextView mianyangTview;
    @Bind(R.id.tiexi_daikuan_tview)
    TextView tiexiDaikuanTview;
    @Bind(R.id.daikuan_tview)
    TextView daikuanTview;
    @Bind(R.id.one_life_buzhu_tview)
    TextView oneLifeBuzhuTview;
    @Bind(R.id.reason_tview)
    TextView reasonTview;
    /**
     * Set only in initParms from the "person" argument; getDatas reads its id, so initParms must
     * assign it before getDatas runs.
     */
    HelpedPerson.PoorEntity poorEntity;

    @Override
    public int bindLayout() {
        return R.layout.helper_pserson_desc;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
        // The cast must match what newInstance stored; a different Serializable under "person"
        // would throw ClassCastException here.
        poorEntity = (HelpedPerson.PoorEntity) parms.getSerializable("person");
        // The request starts as soon as the argument is read, and its callback writes into the
        // bound TextView fields, so they must be bound by the time a response arrives.
        getDatas();
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Use this rather than the constructor so the entity travels in the arguments Bundle, which
     * Android keeps when the fragment is recreated; initParms reads it back under the same
     * "person" key.
     */
    public static BaseFragmentV4 newInstance(HelpedPerson.PoorEntity poorEntity) {
        BaseFragmentV4 fragment = new LifeStateFragment();
        Bundle args = new Bundle();
        args.putSerializable("person", poorEntity);
        fragment.setArguments(args);
        return fragment;
    }

    private void getDatas() {
        int uid = Integer.valueOf(poorEntity.getId());
        // The second argument is always the value 1 from this screen; the typed RCallback hands a
        // parsed HelperDesc to success or an error to failure.
        HelperInternet.doGetHelperDetail(uid, 1, new RCallback<HelperDesc>(mContext) {
            @Override
            public void success(HelperDesc helperDesc) {
                // Both the response and its data must be non-null before any view changes;
                // otherwise the views keep their previous text and nothing is shown.
                if (helperDesc != null && helperDesc.getData() != null) {
                    HelperDesc.Data.JbzlEntity jbz = helperDesc.getData().getJbzl();
                    address.setText(jbz.getAddress());
                    jishenghu.setText(jbz.getJhsy());
                    pinkun.setText(jbz.getAttr());
                    shouru.setText(jbz.getSumincome());
                    chunshouru.setText(jbz.getAvgincome());
                    zhufangmianji.setText(jbz.getHouse_area());
                    togndian.setText(jbz.getElectric());
                    fangwujiegou.setText(jbz.getHouse_struct());
                    chengzhenjuli.setText(jbz.getDistance());
                    ranliao.setText(jbz.getFuel());
                    yinyongshui.setText(jbz.getWater());
                    kunnan.setText(jbz.getWater_problem());
                    cesuo.setText(jbz.getToliet_type());
                    xiaofeiping.setText(jbz.getGoods());
                    // From this field down, a null getter result is replaced by an empty string,
                    // so those views are cleared instead of being given null.
                    carreTview.setText(jbz.getCareer() == null ? "" : jbz.getCareer());
                    idCardTview.setText(jbz.getId_no() == null ? "" : jbz.getId_no());
                    disableTview.setText(jbz.getDisabled() == null ? "" : jbz.getDisabled());
                    caoyuanBuzhuTview.setText(jbz.getCystjlbz() == null ? "" : jbz.getCystjlbz());
                    caochangTview.setText(jbz.getMeadows_area() == null ? "" : jbz.getMeadows_area());
                    lindiTview.setText(jbz.getWoodland_area() == null ? "" : jbz.getWoodland_area());
                    mianyangTview.setText(jbz.getSheep() == null ? "" : jbz.getSheep());
                    tiexiDaikuanTview.setText(jbz.getTxdk() == null ? "" : jbz.getTxdk());
                    daikuanTview.setText(jbz.getDkqx() == null ? "" : jbz.getDkqx());
                    oneLifeBuzhuTview.setText(jbz.getSdjrncdbrybz() == null ? "" : jbz.getSdjrncdbrybz());
                    reasonTview.setText(jbz.getPoor_reason() == null ? "" : jbz.getPoor_reason());
                }
            }

            @Override
            public void failure(Throwable error) {
                // Only the toast reports the error; the Throwable is not inspected and the views
                // are left unchanged.
                ToolToast.showShort(mContext, R.string.loading_failed);
            }
        });
    }
}
