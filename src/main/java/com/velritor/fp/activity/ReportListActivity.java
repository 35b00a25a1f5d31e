/*
 * Shows a paged list of reports, with pull-to-refresh and load-more, for the `id` passed in the
 * start bundle and the report kind given by the subclass's `getType()`. `initParms` and
 * `onRefresh` request page 1 as a refresh, and `onLoadMore` requests the next page after a delay.
 * All these requests go through `getDatas`. Its callback keeps `mDatas`, `currentpage` and
 * `totalPages` in step with the adapter and turns load-more off once the last page has arrived.
 * The callback uses views and the adapter created in `initView`, so that setup must be done before
 * any response arrives. Tapping a row opens the subclass's target screen with that report's id.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.core.library.tools.ToolToast;
import com.core.library.widget.swipetoloadlayout.OnLoadMoreListener;
import com.core.library.widget.swipetoloadlayout.OnRefreshListener;
import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.R;
import com.velritor.fp.adapter.HelpReportAdapter;
import com.velritor.fp.data.HelperDesc;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportListActivity extends BaseManagerTitleActivity implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    /**
     * Built in `bindLayout` and kept so that `managerTitleBg` can recolor it later.
     */
    BaseStyleTitle mTitle;
    TextView emptyTextview;
    /**
     * Backing list shared with `mAdapter`: it is cleared on a page-1 refresh and appended to for
     * each later page, so row positions match `onItemClick` indexes.
     */
    private List<HelperDesc.Data.BbxxEntity> mDatas = new ArrayList<>();
    private SwipeToLoadLayout swipeToLoadLayout;
    private ListView listView;
    /**
     * Last page that succeeded; starts at 1, and `failure` only shows the empty-state text while
     * it is still 1.
     */
    private int currentpage = 1;
    private int id;
    /**
     * Page count reported by the server on the last page-1 refresh; it stays 0 until such a
     * response arrives.
     */
    private int totalPages = 0;
    private HelpReportAdapter mAdapter;

    public abstract String title();

    @Override
    public void initParms(Bundle parms) {
        id = parms.getInt("id");
        getDatas(1, true);
    }

    @Override
    public void onRefresh() {
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);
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

    /**
     * Fetches one page. `isRefresh` with page 1 replaces the list; any other call appends to it.
     * Both callback branches stop the refresh or load-more spinner.
     */
    private void getDatas(final int page, final boolean isRefresh) {
        HelperInternet.doMgrReportList(id, getType(), page, new RCallback<HelperDesc>(this) {
            @Override
            public void success(HelperDesc desc) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Set before the null check, so even an empty response advances the page counter.
                currentpage = page;
                if (desc == null || desc.getData() == null) {
                    return;
                }
                List<HelperDesc.Data.BbxxEntity> datas = desc.getData().getBbxx();
                // A refresh resets paging from the server's page count and re-enables load-more,
                // because an earlier last-page response may have turned it off.
                if (page == 1 && isRefresh) {
                    currentpage = 1;
                    totalPages = desc.getData().getPagecount();
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    currentpage = page;
                }
                if (datas != null && datas.size() > 0) {
                    mDatas.addAll(datas);
                    mAdapter.notifyDataSetChanged();
                } else if (page == 1) {
                    emptyTextview.setText(R.string.no_data_result);
                    emptyTextview.setVisibility(View.VISIBLE);
                }
                // For example, with a page count of 3, loading page 3 turns load-more off. With a
                // page count of 0 this test never matches, and `onLoadMore` turns it off instead,
                // because 1 < 0 is false.
                if (totalPages == currentpage) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(ReportListActivity.this, R.string.loading_failed);
                // The error text replaces the list only when nothing is shown yet. If earlier
                // pages are already on screen, the toast alone reports the failure.
                if ((mDatas == null || mDatas.size() == 0) && currentpage == 1) {
                    emptyTextview.setText(R.string.loading_failed);
                    emptyTextview.setVisibility(View.VISIBLE);
                }
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The next page is requested after a 1000 ms delay, using `currentpage` as it stands when
        // the runnable runs.
        if (currentpage < totalPages) {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas(currentpage + 1, false);
                }
            }, 1000);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }

    }

    @Override
    public int bindLayout() {
        // `title()` is called here, before the layout is inflated, so subclasses must be able to
        // return it this early.
        mTitle = new BaseStyleTitle(this, "", title());
        addActivityHeader(mTitle);
        return R.layout.mgr_report_list;
    }

    @Override
    public void managerTitleBg(int color) {
        if (mTitle != null) {
            mTitle.setBackgroundColor(color);
        }
    }


    @Override
    public void initView(View view) {
        emptyTextview = (TextView) view.findViewById(R.id.empty_textview);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        listView = (ListView) view.findViewById(R.id.swipe_target);
        mAdapter = new HelpReportAdapter(this, mDatas, R.layout.item_report_layout);
        listView.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Load-more is started only when scrolling has stopped, the last row is visible,
                // and the list cannot scroll further down. This avoids a trigger when the final
                // row is only partly shown.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                    if (!ViewCompat.canScrollVertically(absListView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // The refresh state is posted, so it is applied after the layout has been attached.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's id is converted with `Integer.valueOf` and passed as the `id` extra on the
        // intent from `targetAct()`.
        int reportId = Integer.valueOf(mDatas.get(position).getId());
        Intent targetAct = targetAct();
        targetAct.putExtra("id", reportId);
        startActivity(targetAct);
    }

    public abstract int getType();

    public abstract Intent targetAct();

}
