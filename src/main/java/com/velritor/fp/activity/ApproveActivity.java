/*
 * Shows a paged list of comments for one help request, passed in as the "helpDetail" extra, with
 * pull to refresh and load-more on a SwipeToLoadLayout. doBusiness triggers the first refresh.
 * onRefresh and onLoadMore both call getDatas, whose callback appends results to mDatas, updates
 * currentpage and totalPages, and switches load-more on or off. The write button opens
 * WriteActivity, and a successful result there reloads the list from page one.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.tools.ToolToast;
import com.core.library.widget.swipetoloadlayout.OnLoadMoreListener;
import com.core.library.widget.swipetoloadlayout.OnRefreshListener;
import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.R;
import com.velritor.fp.adapter.ApproveAdapter;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.ApproveData;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.HelperDetail;
import com.velritor.fp.internet.HomeInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;

import java.util.ArrayList;
import java.util.List;

public class ApproveActivity extends BaseTitleActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    @Bind(R.id.swipe_target)
    ListView approveListView;
    @Bind(R.id.empty_textview)
    TextView emptyTextview;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private ApproveAdapter mAdapter;
    /**
     * Passed to the adapter at construction, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    private List<ApproveData.PlEntity> mDatas = new ArrayList<>();
    /**
     * Last page loaded successfully, starting at 1; totalPages is set only on a page-1 refresh, so
     * it stays 0 until the first refresh succeeds.
     */
    private int currentpage = 1;
    private int totalPages = 0;
    @Bind(R.id.go_write_approve_btn)
    Button approveBtn;
    private static final int REQUEST_CODE = 1122;
    public static final int REQUEST_CODE_REPLY = 1123;
    private HelperDetail mDetailData;
    private BaseStyleTitle mTitle;

    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", getString(R.string.approve), "");
        addActivityHeader(mTitle);
        return R.layout.activity_approve_list;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            // Without "helpDetail", mDetailData stays null, and doBusiness and getDatas throw
            // NullPointerException.
            mDetailData = (HelperDetail) parms.getSerializable("helpDetail");
        }
    }

    @Override
    public void initView(View view) {
        mAdapter = new ApproveAdapter(this, mDatas, R.layout.item_approve_layout);
        mAdapter.setActivity(this);
        approveListView.setAdapter(mAdapter);
        approveBtn.setOnClickListener(this);
        approveListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks for more only when scrolling has stopped, the last item is visible and the
                // list cannot move further down, so a partly shown last row does not trigger
                // loading.
                if (scrollState == SCROLL_STATE_IDLE) {
                    /**
                     * 判断滚动到底部
                     */
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        if (!ViewCompat.canScrollVertically(view, 1)) {
                            swipeToLoadLayout.setLoadingMore(true);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        mAdapter.setHelpId(mDetailData.getQzxq().getId());
        // Posting runs setRefreshing on a later pass of the main loop rather than during setup.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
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

    private void getDatas(final int page, final boolean isRefresh) {
        HomeInternet.doGetCommentList(mDetailData.getQzxq().getId(), page, new RCallback<CommonBean<ApproveData>>(this) {
            @Override
            public void success(CommonBean<ApproveData> homeDataCommonBean) {
                // Both indicators are stopped first, so whichever gesture started this request
                // ends even when the response has no data.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (homeDataCommonBean != null && homeDataCommonBean.getData() != null) {
                    ApproveData data = homeDataCommonBean.getData();
                    List<ApproveData.PlEntity> datas = data.getPl();
                    // A page-1 refresh resets paging and clears the list; any other call only
                    // records the page number. Example: with totalPages 3, loading pages 2 and 3
                    // sets currentpage to 2 and then to 3.
                    if (page == 1 && isRefresh) {
                        currentpage = 1;
                        totalPages = data.getPagecount();
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    } else {
                        currentpage = page;
                    }
                    if (datas != null && datas.size() > 0) {
                        mDatas.addAll(datas);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows the no-data text; an empty later page changes
                        // nothing visible.
                        if (page == 1) {
                            emptyTextview.setText(R.string.no_data_result);
                            emptyTextview.setVisibility(View.VISIBLE);
                        }
                    }
                    // Once the last page is in, load-more is turned off: with totalPages 3 this
                    // happens when page 3 arrives, or right after the refresh if the server
                    // reports a single page.
                    if (totalPages == currentpage) {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(getContext(), R.string.loading_failed);
                // The failure text replaces the list only when nothing is shown yet and no page
                // beyond the first has loaded; otherwise only the toast appears.
                if (mDatas == null || mDatas.size() == 0) {
                    if (currentpage == 1) {
                        emptyTextview.setText(R.string.loading_failed);
                        emptyTextview.setVisibility(View.VISIBLE);
                    }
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
        // With currentpage 2 and totalPages 3 this requests page 3 after a one-second delay; at or
        // past the last page it stops the indicator and disables load-more.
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
    public void onRefresh() {
        // Hides any earlier empty or failure text before reloading page 1.
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_write_approve_btn:
                Intent intent = new Intent(getContext(), WriteActivity.class);
                // WriteActivity receives the edit type and the whole detail object, which goes
                // into the extra as a Serializable.
                intent.putExtra("type", Constant.VLAUE.EDIT_TYPE_APPROVE);
                intent.putExtra("data", mDetailData);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the write screen reloads the list from page 1.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) onRefresh();
    }
}
