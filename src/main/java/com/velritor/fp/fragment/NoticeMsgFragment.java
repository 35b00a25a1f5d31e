/*
 * Shows a paged list of notice messages for the current user, refreshed by pulling down and
 * extended by scrolling to the end. initView builds the adapter over mDatas, registers this
 * fragment as refresh, load-more and item-click listener, and posts the first refreshing state
 * itself. getDatas fetches one page: page 1 with isRefresh resets paging from the response's page
 * count and clears the list, and other pages append. Tapping a row copies the message into a news
 * entity and opens it in a detail screen.
 */
package com.velritor.fp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.core.library.base.BaseFragmentV4;
import com.core.library.tools.ToolToast;
import com.core.library.widget.swipetoloadlayout.OnLoadMoreListener;
import com.core.library.widget.swipetoloadlayout.OnRefreshListener;
import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.activity.CollectionDetailActivity;
import com.velritor.fp.adapter.NoticeMsgAdapter;
import com.velritor.fp.data.NewsData;
import com.velritor.fp.data.NoticeMsg;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息 页面
 */
public class NoticeMsgFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    public static final String TAG = NoticeMsgFragment.class.getSimpleName();

    private ListView listView;
    private SwipeToLoadLayout swipeToLoadLayout;
    TextView emptyTextview;
    /**
     * Backing list given to the adapter; rows survive failed loads and are dropped only on a
     * successful page-1 refresh.
     */
    private List<NoticeMsg.Data.NoticeEntity> mDatas = new ArrayList<>();
    private String mType;
    private NoticeMsgAdapter mAdapter;
    private int mTotal = 3, mCurrent = 1;
    /**
     * Last page loaded, counted from 1; onLoadMore asks for the page after it.
     */
    private int currentpage = 1;
    /**
     * Page count from the last page-1 refresh; while it is 0, onLoadMore turns load-more off
     * instead of requesting.
     */
    private int totalPages = 0;

    public static BaseFragmentV4 newInstance() {
        BaseFragmentV4 fragment = new NoticeMsgFragment();
        return fragment;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void onFirstUserVisible() {

    }


    @Override
    public void onRefresh() {
        // Hides any earlier empty or failure text before asking for page 1 as a refresh.
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);
    }

    /**
     * 获取通告消息
     *
     * @param page      页数
     * @param isRefresh 是否刷新
     */
    private void getDatas(final int page, final boolean isRefresh) {
        // User id and type are read per request. With a page count of 3: the refresh loads page 1
        // and sets totalPages to 3, load-more then loads pages 2 and 3, and page 3 matching
        // totalPages turns load-more off.
        int id = HelpApplication.getInstance().getmCurrentUser().getId();
        int type = HelpApplication.getInstance().getmCurrentUser().getType();
        HelperInternet.doNoticeMsgList(id, type, page, new RCallback<NoticeMsg>(mContext) {
            @Override
            public void success(NoticeMsg noticeMsg) {
                // Indicators stop and currentpage moves to the requested page even when the
                // response carries no data.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                currentpage = page;
                if (noticeMsg != null && noticeMsg.getData() != null) {
                    List<NoticeMsg.Data.NoticeEntity> datas = noticeMsg.getData().getList();
                    if (page == 1 && isRefresh) {
                        currentpage = 1;
                        totalPages = noticeMsg.getData().getPagecount();
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    } else {
                        currentpage = page;
                    }
                    if (datas != null && datas.size() > 0) {
                        mDatas.addAll(noticeMsg.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    } else if (page == 1) {
                        emptyTextview.setText(R.string.no_data_result);
                        emptyTextview.setVisibility(View.VISIBLE);
                    }
                    if (totalPages == currentpage) {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                // The no-data string serves as toast and, while nothing is loaded on page 1, as
                // empty text; rows already shown stay after a failed load-more.
                ToolToast.showShort(mContext, R.string.no_data_result);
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
        // The next page is fetched after 1000 ms and reads currentpage when the delayed task runs.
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
        return R.layout.fragment_common_listview;
    }

    @Override
    public void initView(View view) {
        emptyTextview = (TextView) view.findViewById(R.id.empty_textview);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        listView = (ListView) view.findViewById(R.id.swipe_target);
        mAdapter = new NoticeMsgAdapter(mContext, mDatas, R.layout.item_notice_msg_layout);
        listView.setAdapter(mAdapter);
        // 滑动到底部
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Starts load-more only when scrolling stops with the last row shown and the
                    // list unable to scroll further down.
                    if ((view.getLastVisiblePosition() == (view.getCount() - 1)) && !ViewCompat.canScrollVertically(view, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        listView.setOnItemClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Posted so the refreshing state is set once the layout is attached; the refresh listener
        // is registered just above.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mDatas != null && mDatas.size() > 0) {
            if (mAdapter != null) {
                // No header view is added to this list, so the click position is used directly as
                // the adapter index.
                NoticeMsg.Data.NoticeEntity item = (NoticeMsg.Data.NoticeEntity) mAdapter.getItem(position);
                // Title, id (turned into a string) and content of the message are copied into a
                // news entity, the type the detail screen reads from "data".
                NewsData.InfoEntity data = new NewsData.InfoEntity();
                data.setTitle(item.getTitle());
                data.setId(item.getId() + "");
                data.setContent(item.getContent());
                data.setTime("2016-06-24");
                goDetail(data);
            }
        }
    }

    private void goDetail(NewsData.InfoEntity data) {
        Intent intent = new Intent(mContext, CollectionDetailActivity.class);
        // Passes type 0 with the built entity under "data".
        intent.putExtra("type", 0);
        intent.putExtra("data", data);
        startActivity(intent);
    }


}
