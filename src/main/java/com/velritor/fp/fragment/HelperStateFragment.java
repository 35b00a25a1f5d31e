/*
 * Lists the help records of one assisted person in pages, with pull-to-refresh and load-more.
 * newInstance stores the person as a serialized argument under the key "person", and initParms
 * reads it back. getDatas requests one page for that person's id and, on success, either resets
 * the list (for a page 1 refresh) or appends to it. currentpage and totalPages, both set from the
 * responses, decide whether onLoadMore asks for another page or turns loading more off. initView
 * binds the adapter to the shared mDatas list and starts in the refreshing state.
 */
package com.velritor.fp.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.core.library.base.BaseFragmentV4;
import com.core.library.tools.ToolToast;
import com.core.library.widget.swipetoloadlayout.OnLoadMoreListener;
import com.core.library.widget.swipetoloadlayout.OnRefreshListener;
import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.R;
import com.velritor.fp.adapter.HelpStateAdapter;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.data.HelperDesc;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 扶贫状态
 */

public class HelperStateFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    public static final String TAG = HelperStateFragment.class.getSimpleName();

    TextView emptyTextview;
    private ListView listView;
    private HelpStateAdapter mAdapter;
    private String mType;
    HelpedPerson.PoorEntity poorEntity; // 被扶贫的人信息
    private SwipeToLoadLayout swipeToLoadLayout;
    private List<HelperDesc.Data.BbxxEntity> mDatas = new ArrayList<>();
    private int mTotal = 3;
    private int mCurrent = 1;

    /**
     * currentpage is the last page requested through getDatas. totalPages is set only by a page 1
     * refresh response, so it stays 0 until the first refresh succeeds.
     */
    private int currentpage = 1;
    private int totalPages = 0;

    /**
     * The caller should create the fragment through this factory, or set the same "person"
     * argument, because initParms reads that argument without any null check.
     */
    public static BaseFragmentV4 newInstance(HelpedPerson.PoorEntity poor) {
        BaseFragmentV4 fragment = new HelperStateFragment();
        Bundle args = new Bundle();
        args.putSerializable("person", poor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initParms(Bundle parms) {
        poorEntity = (HelpedPerson.PoorEntity) parms.getSerializable("person");

    }

    @Override
    public void onFirstUserVisible() {

    }

    /**
     * Hides any earlier empty or failure message, then requests page 1 as a refresh, which clears
     * mDatas on success.
     */
    @Override
    public void onRefresh() {
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);

    }


    private void getDatas(final int page, final boolean isRefresh) {
        final int uid = Integer.valueOf(poorEntity.getId());
        HelperInternet.doGetHelperDetail(uid, page, new RCallback<HelperDesc>(mContext) {
            @Override
            public void success(HelperDesc helperDesc) {
                // Both spinners are stopped before the null check. An empty response therefore
                // still ends the refresh or load-more animation, but it leaves the list and the
                // empty text unchanged.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                currentpage = page;
                if (helperDesc == null || helperDesc.getData() == null) return;
                List<HelperDesc.Data.BbxxEntity> temp = helperDesc.getData().getBbxx();

                // Only a page 1 refresh resets the state. It records the server's page count,
                // clears the list and turns load more back on, in case an earlier last page had
                // turned it off.
                if (page == 1 && isRefresh) {
                    currentpage = 1;
                    totalPages = helperDesc.getData().getPagecount();
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    currentpage = page;
                }
                // An empty page shows the no-data text only when it is page 1. An empty later page
                // adds nothing and shows no message.
                if (temp != null && temp.size() > 0) {
                    mDatas.addAll(temp);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (page == 1) {
                        emptyTextview.setText(R.string.no_data_result);
                        emptyTextview.setVisibility(View.VISIBLE);
                    }
                }
                // Example: with a pagecount of 3, pages 1, 2 and 3 load in turn; after page 3,
                // currentpage equals 3, so load more is turned off. With a pagecount of 1, it is
                // turned off right after the refresh.
                if (totalPages == currentpage) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }

            }

            @Override
            public void failure(Throwable error) {
                // The toast shows on every failure. The inline failure text appears only when
                // nothing is listed and the last requested page is 1, so a failed load-more keeps
                // the existing rows visible.
                ToolToast.showShort(mContext, R.string.loading_failed);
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
        // While pages remain, the next page (currentpage + 1) is requested after a 1000 ms delay,
        // and currentpage is read when the delayed task runs rather than when it is posted.
        // Otherwise the spinner stops and load more is turned off, which also covers totalPages
        // still being 0.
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
        // our listview
        listView = (ListView) view.findViewById(R.id.swipe_target);
        mAdapter = new HelpStateAdapter(mContext, mDatas, R.layout.item_help_state_layout);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops with the last row visible and the list cannot
                // move any further down. It then puts the layout into its loading-more state, and
                // that layout has this fragment registered as its load-more listener.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // reach the end
                    if (!ViewCompat.canScrollVertically(view, 1)) {
                        // start loading more once the list can scroll no further
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
        // This fragment handles both the refresh and the load-more callbacks from the layout.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Posting defers setRefreshing(true) to a later pass of the UI thread's queue, after
        // initView returns. No other code here requests the first page, so the initial load
        // depends on this refreshing state reaching onRefresh.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });

    }

}
