/*
 * Shows the basic living-condition record of one helped person on a read-only detail page.
 * newInstance stores the person entity in the arguments under "person", and initParms reads it
 * back and immediately starts a request through HelperInternet.doMgrHelperDesc. On success the
 * callback copies each string of the returned JbzlEntity into its bound TextView; on failure a
 * short toast reports that loading failed. The views are written only from the callback, so they
 * must already be bound when it fires.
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

public class MgrLifeStateFragment extends BaseFragmentV4 {
    /**
     * The person passed in through the arguments; initParms sets it, and getDatas reads it to
     * build the request id.
     */
    HelpedPerson.PoorEntity poorEntity;

    /**
     * The ButterKnife binder for this class fills each TextView, and only the success callback in
     * getDatas writes to them.
     */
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


    @Override
    public int bindLayout() {
        // This layout must contain every id used by the @Bind fields, otherwise the required-view
        // lookup in the binder fails.
        return R.layout.helper_pserson_desc;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
        // The key must match the one written in newInstance; without a "person" entry this leaves
        // poorEntity null, and the id lookup in getDatas then fails.
        poorEntity= (HelpedPerson.PoorEntity) parms.getSerializable("person");
        getDatas();
    }

    /**
     * Packs the entity into a Bundle, so it must be Serializable, and returns the fragment typed
     * as the base class.
     */
    public static  BaseFragmentV4 newInstance(HelpedPerson.PoorEntity poorEntity){
        BaseFragmentV4  fragment=new MgrLifeStateFragment();
        Bundle args=new Bundle();
        args.putSerializable("person",poorEntity);
        fragment.setArguments(args);
        return  fragment;
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private void getDatas(){
        // The entity id is turned into an int because the request takes a numeric uid.
        int uid=Integer.valueOf(poorEntity.getId());
        HelperInternet.doMgrHelperDesc(uid, 1, new RCallback<HelperDesc>(mContext) {
            @Override
            public void success(HelperDesc data) {
                // When the response or its data part is null, nothing is updated and the views
                // keep their layout text.
                if(data!=null&&data.getData()!=null){
                    HelperDesc.Data.JbzlEntity jbz=data.getData().getJbzl();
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
                    // From this field on, a null value is replaced with an empty string before
                    // setText, so the view is cleared rather than handed null.
                    carreTview.setText(jbz.getCareer()==null?"":jbz.getCareer());
                    idCardTview.setText(jbz.getId_no()==null?"":jbz.getId_no());
                    disableTview.setText(jbz.getDisabled()==null?"":jbz.getDisabled());
                    caoyuanBuzhuTview.setText(jbz.getCystjlbz()==null?"":jbz.getCystjlbz());
                    caochangTview.setText(jbz.getMeadows_area()==null?"":jbz.getMeadows_area());
                    lindiTview.setText(jbz.getWoodland_area()==null?"":jbz.getWoodland_area());
                    mianyangTview.setText(jbz.getSheep()==null?"":jbz.getSheep());
                    tiexiDaikuanTview.setText(jbz.getTxdk()==null?"":jbz.getTxdk());
                    daikuanTview.setText(jbz.getDkqx()==null?"":jbz.getDkqx());
                    oneLifeBuzhuTview.setText(jbz.getSdjrncdbrybz()==null?"":jbz.getSdjrncdbrybz());
                    reasonTview.setText(jbz.getPoor_reason()==null?"":jbz.getPoor_reason());
                }
            }

            @Override
            public void failure(Throwable error) {
                // Only a toast is shown; the views keep whatever text they already had.
                ToolToast.showShort(mContext, R.string.loading_failed);
            }
        });
    }
}
