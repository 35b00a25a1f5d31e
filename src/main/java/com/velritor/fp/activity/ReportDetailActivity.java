/*
 * Shows one report, fetched by the id passed in the start bundle, as text fields plus a grid of
 * images. Subclasses supply only the header text through title(), and the rest of the screen is
 * shared. initParms reads the id and starts the request, and initView attaches the image adapter
 * to the list the activity holds. The success callback then fills the fields and appends image
 * entries to that list.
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
import com.velritor.fp.data.ReportDetail;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportDetailActivity extends BaseManagerTitleActivity {
    @Bind(R.id.updatetime)
    TextView updatetime;
    @Bind(R.id.cycle)
    TextView cycle;
    @Bind(R.id.hepperObject)
    TextView hepperObject;
    @Bind(R.id.currJob)
    TextView currJob;
    @Bind(R.id.nextweekplan)
    TextView nextweekplan;
    @Bind(R.id.needResource)
    TextView needResource;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.gv_evaluation_pictures)
    CustomGridView gvEvaluationPictures;
    BaseStyleTitle mTitle;
    private int id;
    /**
     * Backing list for picAdapter; it starts empty and grows when the report arrives.
     */
    private List<String> array = new ArrayList<>();
    private ReportDetailImageAdapter picAdapter;

    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", title());
        addActivityHeader(mTitle);
        return R.layout.layout_report_detail;
    }

    public abstract String title();

    @Override
    public void managerTitleBg(int color) {
        // mTitle is null until bindLayout runs, so a color set before then is dropped.
        if (mTitle != null) {
            mTitle.setBackgroundColor(color);
        }
    }


    @Override
    public void initParms(Bundle parms) {
        // Requires a non-null bundle. A missing id key yields 0, which is still sent as the report
        // id.
        id = parms.getInt("id");
        getDatas();
    }

    @Override
    public void initView(View contentView) {

        // The adapter is built around array, which the success callback appends to before calling
        // notifyDataSetChanged.
        picAdapter = new ReportDetailImageAdapter(getContext(), array, R.layout.item_report_detail_pic);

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


    private void getDatas() {


        // The success callback writes to the views and to picAdapter, so the response must arrive
        // after initView has run.
        HelperInternet.doMgrReportDetail(id, new RCallback<ReportDetail>(this) {
            @Override
            public void success(ReportDetail data) {
                // A null body or null inner data leaves every field blank without a message; only
                // a transport failure shows the loading-failed toast.
                if (data != null && data.getData() != null) {
                    updatetime.setText(data.getData().getTime());
                    cycle.setText(data.getData().getR_time());
                    hepperObject.setText(data.getData().getFobject());
                    currJob.setText(data.getData().getT_week());
                    nextweekplan.setText(data.getData().getN_week());
                    needResource.setText(data.getData().getCoordinate());
                    area.setText(data.getData().getAddress());
                    updatetime.setText(data.getData().getTime());
                    // Images are appended to whatever the list already holds, not swapped in for
                    // it.
                    if (data.getData().getNote_image() != null) {
                        array.addAll(data.getData().getNote_image());
                        picAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(ReportDetailActivity.this, R.string.loading_failed);
            }
        });
    }
}
