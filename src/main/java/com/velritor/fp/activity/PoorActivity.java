/*
 * Lists the current user's assistance recipients (PoorBean.Data.Poor items) page by page and
 * returns the tapped one to the calling screen. onRefresh clears the list and requests page 1.
 * When the list reaches its bottom, the layout is set to load more, and onLoadMore requests the
 * next page until currPage reaches the server's pagecount. Each response appends to helpersData,
 * the list the adapter shows, and clears both loading states. currPage and pageCount are the
 * paging state these callbacks share; doBusiness requests nothing itself.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.core.library.tools.ToolToast;
import com.core.library.widget.swipetoloadlayout.OnLoadMoreListener;
import com.core.library.widget.swipetoloadlayout.OnRefreshListener;
import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.adapter.PoorAdapter;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.PoorBean;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮扶对象
 */

public class PoorActivity extends BaseTitleActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ListView listView;
    BaseStyleTitle mTitle;
    /**
     * Zero until the first refresh sets it to 1; afterwards it holds the last page requested.
     */
    private int currPage = 0;
    /**
     * Page total from the last successful response; it is zero before any response, so onLoadMore
     * ends paging until one arrives.
     */
    private int pageCount = 0;
    private PoorAdapter poorAdapter;
    /**
     * Shared list backing the adapter; responses append to it and doRefresh clears it.
     */
    private List<PoorBean.Data.Poor> helpersData = new ArrayList<>();


    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", getString(R.string.fupinduixiang), this);
        this.addActivityHeader(mTitle);
        return R.layout.helperobjact;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        listView.setOnItemClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        poorAdapter = new PoorAdapter(this, helpersData, R.layout.item_help_object_layout);
        listView.setAdapter(poorAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last row visible and no further
                // downward scroll possible, e.g. 20 rows with row 19 shown at the bottom edge.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !ViewCompat.canScrollVertically(view, 1)) {
                    // 判断滚动到底部
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Posted so the refreshing state is set after the layout is attached rather than during
        // initView.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears both indicators so the layout does not stay in a loading state while the screen
        // is paused.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        doRefresh();
    }

    @Override
    public void onLoadMore() {

        // Example: pageCount 3 after page 1 lets pages 2 and 3 load, each one second after
        // load-more. At currPage 3, load-more is switched off until the next refresh turns it back
        // on.
        if (currPage < pageCount) {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doLoad();
                }
            }, 1000);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    private void doRefresh() {
        if (helpersData != null)
            helpersData.clear();
        // Notifies right away so the emptied list shows before the new page arrives.
        poorAdapter.notifyDataSetChanged();
        swipeToLoadLayout.setLoadMoreEnabled(true);
        currPage = 1;
        doLoadData(currPage);
    }

    private void doLoad() {
        // The page is advanced before the request; a failed request steps it back.
        ++currPage;
        doLoadData(currPage);
    }

    /**
     * 获取帮扶对象列表
     */
    private void doLoadData(int currPage) {
        HelperInternet.doPoorList(HelpApplication.getInstance().getmCurrentUser().getId(), HelpApplication.getInstance().getmCurrentUser().getType(), null, currPage, new RCallback<PoorBean>(this) {
            @Override
            public void success(PoorBean helpers) {
                Log.i("result", helpers.getMsg() + "   " + helpers.getError() + "    " + helpers.getData().getList());
                // Only a CODE_OK response changes the list and pageCount; otherwise the server
                // message is shown and the paging state stays as it was.
                if (helpers.getError() == Constant.SERVICE_CODE.CODE_OK) {
                    helpersData.addAll(helpers.getData().getList());
                    pageCount = helpers.getData().getPagecount();
                    poorAdapter.notifyDataSetChanged();
                } else {
                    ToolToast.showShort(getContext(), helpers.getMsg());
                }
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void failure(Throwable error) {
                // Uses the page number passed in, so a failed page 3 sets currPage back to 2 and
                // the next load-more asks for page 3 again.
                PoorActivity.this.currPage = currPage - 1;
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped item goes back to the caller as the "poor" extra with RESULT_OK, and the
        // screen closes.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("poor", (PoorBean.Data.Poor) poorAdapter.getItem(position));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
