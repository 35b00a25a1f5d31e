/*
 * Shows one assistance-ledger record (帮扶台账). The record id comes from the start bundle, a network
 * request fetches the record, and the success callback writes its fields into the bound text views
 * and its image strings into a grid. initView builds the grid adapter over the list array. The
 * success callback then appends to that list and notifies the adapter, so it depends on initView
 * having already run.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.tools.ToolToast;
import com.core.library.widget.CustomGridView;
import com.velritor.fp.R;
import com.velritor.fp.adapter.ReportDetailImageAdapter;
import com.velritor.fp.data.LegerDetail;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮扶台账详情
 */
public class LedgerDetailActivity extends BaseTitleActivity {
    @Bind(R.id.updatetime)
    TextView updatetime;//更新时间
    @Bind(R.id.cycle)
    TextView cycle;
    @Bind(R.id.hepperObject)
    TextView hepperObject;
    @Bind(R.id.outAccount)
    TextView outAccount;
    @Bind(R.id.acoutDesc)
    TextView acoutDesc;
    @Bind(R.id.area)
    TextView area;

    @Bind(R.id.gv_evaluation_pictures)
    CustomGridView gvEvaluationPictures;

    /**
     * Record id taken from the start bundle; Bundle.getInt yields 0 when the key is absent.
     */
    private int id;
    BaseStyleTitle mTitle;
    private ReportDetailImageAdapter picAdapter;

    /**
     * List handed to picAdapter in initView; this class only appends to it and never clears it.
     */
    private  List<String> array = new ArrayList<String>();

    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", "帮扶台账详情");
        addActivityHeader(mTitle);
        return R.layout.layout_detail_ledger;
    }

    @Override
    public void initParms(Bundle parms) {
        // parms must be non-null here; the fetch starts as soon as the id has been read.
        id = parms.getInt("id");
        getDatas();
    }

    @Override
    public void initView(View view) {
        picAdapter = new ReportDetailImageAdapter(getContext(),array,R.layout.item_report_detail_pic);
        gvEvaluationPictures.setAdapter(picAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    ProgressDialog mdialog = null;
    private void show() {
        mdialog = new ProgressDialog(getContext(),"正在提交数据");
        mdialog.show();
    }

    private void getDatas(){
        HelperInternet.doMgrlegerDetail(id, new RCallback<LegerDetail>(this) {
            @Override
            public void success(final LegerDetail legerDetail) {
                // A null response or null data leaves every view as laid out and shows no message;
                // only failure() reports anything to the user.
                if(legerDetail!=null&&legerDetail.getData()!=null){
                    updatetime.setText(legerDetail.getData().getTime());
                    cycle.setText(legerDetail.getData().getR_time());
                    hepperObject.setText(legerDetail.getData().getFobject());
                    outAccount.setText(legerDetail.getData().getAccount());
                    acoutDesc.setText(legerDetail.getData().getDescription());
                    area.setText(legerDetail.getData().getAddress());
                    // Images are optional: with a null list the grid keeps its current contents,
                    // otherwise the strings are appended and the adapter is told to redraw.
                    if(legerDetail.getData().getNote_image()!=null){
                        array.addAll(legerDetail.getData().getNote_image());
                        picAdapter.notifyDataSetChanged();}
                }
            }

            @Override
            public void failure(Throwable error) {
                // Errors only show a short toast; the views keep their layout text and no retry is
                // made.
                ToolToast.showShort(LedgerDetailActivity.this,R.string.loading_failed);
            }
        });
    }
}
