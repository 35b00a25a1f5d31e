/*
 * Shows a paged list of notices for the current user, refreshed by pulling down and extended by
 * scrolling to the end. initView wires the list, adapter and swipe layout, registers this fragment
 * as refresh, load-more and item-click listener, and posts the first refreshing state itself, so
 * onFirstUserVisible has nothing to do. onRefresh loads page 1 and onLoadMore the next page, and
 * the network callbacks keep mDatas, currentpage and totalPages in step with what was loaded. A
 * tapped notice is copied into a news entity and opened in a detail screen.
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
import com.velritor.fp.adapter.NoticeAdapter;
import com.velritor.fp.data.NewsData;
import com.velritor.fp.data.Notice;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知页面
 */
public class NoticeFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    public static final String TAG = NoticeFragment.class.getSimpleName();

    private ListView listView;
    private SwipeToLoadLayout swipeToLoadLayout;
    TextView emptyTextview;
    /**
     * Backing list given to the adapter; it is replaced on a successful page-1 refresh and
     * appended to on later pages.
     */
    private List<Notice.Data.QzhfEntity> mDatas = new ArrayList<>();
    private NoticeAdapter mAdapter;
    /**
     * Last page loaded, counted from 1; compared with totalPages in onLoadMore and after each
     * success.
     */
    private int currentpage = 1;
    /**
     * Page count from the last page-1 refresh; it starts at 0, so load-more cannot ask for page 2
     * before a refresh succeeds.
     */
    private int totalPages = 0;

    public static BaseFragmentV4 newInstance() {
        BaseFragmentV4 fragment = new NoticeFragment();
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
        emptyTextview.setVisibility(View.GONE);
        // Hides any earlier empty or failure text before asking for page 1 as a refresh.
        getDatas(1, true);
    }

    private void getDatas(final int page, final boolean isRefresh) {
        // User id and type are read from the application on every request, so a change of current
        // user applies to the next page loaded.
        int id = HelpApplication.getInstance().getmCurrentUser().getId();
        int type = HelpApplication.getInstance().getmCurrentUser().getType();
        HelperInternet.doNoticeList(id, type, page, new RCallback<Notice>(mContext) {
            @Override
            public void success(Notice notice) {
                // Indicators stop and currentpage moves to the requested page even when the
                // response carries no data.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                currentpage = page;
                if (notice != null && notice.getData() != null) {
                    List<Notice.Data.QzhfEntity> datas = notice.getData().getQzhf();
                    // With a page count of 2: the refresh sets totalPages to 2 and loads page 1;
                    // one load-more loads page 2, where currentpage equals totalPages and
                    // load-more is disabled.
                    if (page == 1 && isRefresh) {
                        currentpage = 1;
                        totalPages = notice.getData().getPagecount();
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
                    if (totalPages == currentpage) {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                // The same no-data string serves as toast and, while nothing is loaded on page 1,
                // as empty text; rows already shown stay after a failed load-more.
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
        // The next page is fetched after 1000 ms using currentpage as it is at that moment; with
        // no further pages the load-more state ends and the feature is turned off.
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
        listView.setOnItemClickListener(this);
        mAdapter = new NoticeAdapter(mContext, mDatas, R.layout.item_notice);
        listView.setAdapter(mAdapter);
        // 滑动到底部
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Starts load-more only when scrolling stops with the last row shown and no
                    // room left to scroll down.
                    if ((view.getLastVisiblePosition() == (view.getCount() - 1)) && !ViewCompat.canScrollVertically(view, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Posted so the refreshing state is set once the layout is attached; the refresh listener
        // was registered just above.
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
                // No header is added to this list, so the click position is used directly as the
                // adapter index.
                Notice.Data.QzhfEntity item = (Notice.Data.QzhfEntity) mAdapter.getItem(position);
                // The detail screen takes a news entity, so notice fields are copied into a new
                // one, with the numeric id turned into a string.
                NewsData.InfoEntity data = new NewsData.InfoEntity();
                data.setTitle(item.getTitle());
                data.setId(item.getId() + "");
                data.setContent(item.getName());
                data.setTime(item.getTitle());
                goDetail(data);
            }
        }
    }

    private void goDetail(NewsData.InfoEntity data) {
        Intent intent = new Intent(mContext, CollectionDetailActivity.class);
        // Passes type 0 and the built entity under "data".
        intent.putExtra("type", 0);
        intent.putExtra("data", data);
        startActivity(intent);
    }


}
