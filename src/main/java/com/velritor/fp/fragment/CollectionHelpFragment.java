/*
 * Shows a paged, pull-to-refresh list of the current user's collected help entries and opens a
 * detail screen when one is tapped. initView wires the list, adapter and SwipeToLoadLayout, then
 * posts setRefreshing(true) on the layout; getDatas is called only from onRefresh for page 1 and
 * from onLoadMore for the next page. Its callback fills the mDatas list that the adapter reads,
 * while currentpage and totalPages carry paging state between calls: totalPages comes only from a
 * page-1 refresh, and load-more turns off once the two match.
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
import com.velritor.fp.activity.HelpDetailActivity;
import com.velritor.fp.adapter.CollectHelpAdapter;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CollectionHelp;
import com.velritor.fp.data.HelpData;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;

import java.util.ArrayList;
import java.util.List;

/*
 * 收藏的帮扶人
 */
public class CollectionHelpFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    public static final String TAG = CollectionHelpFragment.class.getSimpleName();

    /**
     * Shown with the no-data text when page 1 comes back empty or a request fails with nothing
     * listed; hidden again at the start of each refresh.
     */
    TextView emptyTextview;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ListView listView;
    private CollectHelpAdapter mAdapter;
    private String mType;
    /**
     * Handed to the adapter by reference and only ever cleared or appended in place, never
     * reassigned, so notifyDataSetChanged picks up the changes.
     */
    private List<CollectionHelp.Data.HelpEntity> mDatas = new ArrayList<>();
    private int mTotal = 3;

    private int mCurrent = 1;

    /**
     * Last page loaded; starts at 1, and onLoadMore asks for the page after it.
     */
    private int currentpage = 1;
    /**
     * Page count from the latest page-1 refresh response; 0 until one succeeds, so onLoadMore only
     * disables load-more before then.
     */
    private int totalPages = 0;

    public CollectionHelpFragment() {
    }

    @Override
    public void initParms(Bundle parms) {

    }

    public static BaseFragmentV4 newInstance() {
        BaseFragmentV4 fragment = new CollectionHelpFragment();
        return fragment;
    }

    /**
     * Empty here: unlike the info list, this fragment posts its first refresh from initView.
     */
    @Override
    public void onFirstUserVisible() {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Hides a stale no-data message first, then reloads page 1 as a refresh, which clears the
        // old rows only once the response arrives.
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);
    }


    private void getDatas(final int page, final boolean isRefresh) {
        // Requests are made for the current user's id and type. The collection type passed below is
        // the only argument that differs from the info list.
        int id = HelpApplication.getInstance().getmCurrentUser().getId();
        int u_type = HelpApplication.getInstance().getmCurrentUser().getType();
        HelperInternet.doCollectionHelpList(id, u_type, Constant.VLAUE.COLLECTION_TYPE_HELP, page, new RCallback<CollectionHelp>(mContext) {
            @Override
            public void success(CollectionHelp homeDataCommonBean) {
                // Both spinners stop on any successful response, even one whose body or data is
                // null.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // currentpage moves to the requested page before the body is checked, so a null
                // body still counts that page as loaded.
                currentpage = page;
                if (homeDataCommonBean != null) {
                    if (homeDataCommonBean.getData() != null) {
                        List<CollectionHelp.Data.HelpEntity> datas = homeDataCommonBean.getData().getHelp();
                        // Only a page-1 refresh clears the list and reads totalPages; later pages
                        // never change the total. Clearing waits for the response, so old rows
                        // stay visible until new ones are ready.
                        if (page == 1 && isRefresh) {//刷新
                            currentpage = 1;
                            totalPages = homeDataCommonBean.getData().getPagecount();
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                            // Turned back on because an earlier refresh may have disabled
                            // load-more on reaching the last page.
                            swipeToLoadLayout.setLoadMoreEnabled(true);
                        } else {
                            currentpage = page;
                        }
                        // An empty or null page adds nothing; only on page 1 does it show the
                        // no-data text, so an empty later page leaves the existing rows in place.
                        if (datas != null && datas.size() > 0) {
                            mDatas.addAll(datas);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (page == 1) {
                                emptyTextview.setText(R.string.no_data_result);
                                emptyTextview.setVisibility(View.VISIBLE);
                            }
                        }
                        // Example: pagecount 3 loads pages 1, 2 and 3, and load-more switches off
                        // when page 3 arrives; with pagecount 1 it is off right after the refresh.
                        // A pagecount of 0 never matches, so load-more stays on until onLoadMore
                        // finds 1 < 0 false and turns it off.
                        if (totalPages == currentpage)
                            swipeToLoadLayout.setLoadMoreEnabled(false);

                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                // Every failure shows a toast, but the no-data text appears only when nothing is
                // listed and currentpage is still 1.
                ToolToast.showShort(mContext, R.string.no_data_result);
                if ((mDatas == null || mDatas.size() == 0) && currentpage == 1) {
                    emptyTextview.setText(R.string.no_data_result);
                    emptyTextview.setVisibility(View.VISIBLE);
                }
                // Each spinner is stopped only if running, since a failure can follow either a
                // refresh or a load-more.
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
        // Requests the next page only while pages remain, e.g. currentpage 2 of 3 asks for page 3;
        // at or past the last page it stops the spinner and disables load-more.
        if (currentpage < totalPages) {
            // The request waits one second, and currentpage is read when the Runnable runs, not
            // when it is posted.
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
        mAdapter = new CollectHelpAdapter(getActivity(), mDatas, R.layout.item_love_list_layout);
        listView.setAdapter(mAdapter);
        // Switches the layout into loading-more when the list comes to rest at its very end: the
        // last item must be visible and the list unable to scroll further down, which rules out a
        // last row that is only partly shown.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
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
        // Posted so setRefreshing runs from the UI message queue after initView returns, rather
        // than during view setup.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the list is empty.
        if (mDatas != null && mDatas.size() > 0) {
            if (mAdapter != null) {
                // Subtracts header views so the list position maps onto the adapter index; with
                // one header, position 1 is item 0.
                int realIndex = position - listView.getHeaderViewsCount();
                CollectionHelp.Data.HelpEntity item = (CollectionHelp.Data.HelpEntity) mAdapter.getItem(realIndex);
                // Copies only id, address, image, name and title into a HelpData, so the detail
                // screen gets no other fields of the entry.
                HelpData data = new HelpData();
                data.setId(item.getId());
                data.setAddress(item.getAddress());
                data.setImage(item.getImage());
                data.setName(item.getName());
                data.setTitle(item.getTitle());
                goDetail(data);
            }
        }
    }

    private void goDetail(HelpData data) {
        Intent intent = new Intent(mContext, HelpDetailActivity.class);
        intent.putExtra("help", data);
        startActivity(intent);
    }

}
