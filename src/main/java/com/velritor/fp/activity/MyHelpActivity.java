/*
 * Shows the current user's help appeals as a paged list with pull-to-refresh and load-more.
 * doBusiness starts the refresh indicator; onRefresh and onLoadMore both call getDatas. getDatas
 * requests one page from HelperInternet.doAppealList with the user's id and type and appends the
 * results to mDatas, which HelpAdapter shares. currentpage and totalPages track paging, and
 * load-more is disabled once the last page is reached. Tapping a row opens HelpDetailActivity with
 * that item.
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

import butterknife.Bind;

import com.core.library.tools.ToolToast;
import com.core.library.widget.swipetoloadlayout.OnLoadMoreListener;
import com.core.library.widget.swipetoloadlayout.OnRefreshListener;
import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.adapter.HelpAdapter;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.HelpCricle;
import com.velritor.fp.data.HelpData;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;

import java.util.ArrayList;
import java.util.List;

public class MyHelpActivity extends BaseManagerTitleActivity implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    BaseStyleTitle mTitle;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.empty_textview)
    TextView emptyTextview;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll;
     * reassigning it would leave the adapter showing the old list.
     */
    private List<HelpData> mDatas = new ArrayList<>();
    private HelpAdapter mAdapter;
    /**
     * currentpage is the last loaded page, 1-based. totalPages is read only on a page-1 refresh
     * and is 0 until then.
     */
    private int currentpage = 1;
    private int totalPages = 0;

    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", "我求助的", "");
        this.addActivityHeader(mTitle);
        return R.layout.activity_help_object_list;
    }

    @Override
    public void managerTitleBg(int color) {
        if (mTitle != null)
            mTitle.setBackgroundColor(color);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        mAdapter = new HelpAdapter(this, mDatas, R.layout.item_love_list_layout);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Starts load-more when scrolling stops with the last row visible and the list
                // unable to scroll further down (direction 1).
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                        && !ViewCompat.canScrollVertically(view, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        listView.setOnItemClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        // Posted so setRefreshing runs after the layout has been laid out rather than during
        // doBusiness.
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
        // Requires a current user; its id and type select whose appeals are listed.
        User user = HelpApplication.getInstance().getmCurrentUser();
        int id = user.getId();
        int type = user.getType();
        HelperInternet.doAppealList(id, type, page,
                new RCallback<CommonBean<HelpCricle>>(this) {
                    @Override
                    public void success(CommonBean<HelpCricle> homeDataCommonBean) {
                        // Both indicators are stopped whatever the response holds.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        currentpage = page;
                        if (homeDataCommonBean != null && homeDataCommonBean.getData() != null) {
                            HelpCricle cricle = homeDataCommonBean.getData();
                            List<HelpData> datas = cricle.getLbxx();
                            // Only a page-1 refresh resets the state: it reads the page count,
                            // clears the list and re-enables load-more.
                            if (page == 1 && isRefresh) {
                                currentpage = 1;
                                totalPages = cricle.getPagecount();
                                mDatas.clear();
                                mAdapter.notifyDataSetChanged();
                                swipeToLoadLayout.setLoadMoreEnabled(true);
                            } else {
                                currentpage = page;
                            }
                            // An empty first page shows the empty text; an empty later page leaves
                            // the list as it is.
                            if (datas != null && datas.size() > 0) {
                                 mDatas.addAll(datas);
                                mAdapter.notifyDataSetChanged();
                            } else if (page == 1) {
                                emptyTextview.setText(R.string.no_data_result);
                                emptyTextview.setVisibility(View.VISIBLE);
                            }
                            // E.g. totalPages 3: after page 3 loads, load-more is disabled. With a
                            // page count of 0 this never matches, and onLoadMore later disables
                            // load-more because 1 < 0 is false.
                            if (totalPages == currentpage) {
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void failure(Throwable error) {
                        // Any failure shows the no-data toast; the empty text appears only if
                        // nothing is loaded yet and paging is still at page 1.
                        ToolToast.showShort(MyHelpActivity.this, R.string.no_data_result);
                        if ((mDatas == null || mDatas.size() == 0) && currentpage == 1) {
                            emptyTextview.setText(R.string.no_data_result);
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
        // E.g. currentpage 2 of 3 requests page 3 after a one-second delay; at or past the last
        // page it stops the indicator and disables load-more.
        if (currentpage < totalPages) {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas(currentpage + 1, false);
                }
            }, 1 * 1000);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        // Hides the empty text before reloading; getDatas shows it again if page 1 comes back
        // empty.
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mDatas != null && mDatas.size() > 0 && mAdapter != null) {
            // The position counts header views, so they are subtracted to index the adapter's
            // data.
            int realIndex = position - listView.getHeaderViewsCount();
            HelpData data = (HelpData) mAdapter.getItem(realIndex);
            goDetail(data);

        }
    }

    private void goDetail(HelpData data) {
        Intent intent = new Intent(this, HelpDetailActivity.class);
        // HelpData travels as an intent extra, so it must be Serializable or Parcelable.
        intent.putExtra("help", data);
        startActivity(intent);
    }
}
