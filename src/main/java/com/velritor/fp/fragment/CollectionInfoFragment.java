/*
 * Shows a paged, pull-to-refresh list of the current user's collected info entries and opens a
 * detail screen for a tapped one. getDatas is called from onRefresh for page 1 and from onLoadMore
 * for the next page; its callback fills the mDatas list read by CollectInfoAdapter, and
 * currentpage and totalPages decide when load-more turns off. Unlike the help list, initView
 * starts no load: the first refresh is posted from onFirstUserVisible, which therefore needs
 * initView to have set swipeToLoadLayout first.
 */
package com.velritor.fp.fragment;

import android.content.Intent;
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
import com.velritor.fp.adapter.CollectInfoAdapter;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CollectionInfo;
import com.velritor.fp.data.NewsData;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;

import java.util.ArrayList;
import java.util.List;

/*
* 收藏的资讯
* */

public class CollectionInfoFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    public static final String TAG = CollectionInfoFragment.class.getSimpleName();

    /**
     * Shown with the no-data text when page 1 is empty or a request fails with nothing listed;
     * hidden at the start of each refresh.
     */
    TextView emptyTextview;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ListView listView;
    private CollectInfoAdapter mAdapter;
    private String mType;
    /**
     * The adapter holds this same list, so it is cleared and appended in place and never
     * reassigned.
     */
    private List<CollectionInfo.Data.InfoEntity> mDatas = new ArrayList<>();
    private int mTotal = 3;

    private int mCurrent = 1;

    /**
     * Last page loaded; onLoadMore requests the page after it.
     */
    private int currentpage = 1;
    /**
     * Taken only from a page-1 refresh response; while it is 0, onLoadMore just disables
     * load-more.
     */
    private int totalPages = 0;

    public CollectionInfoFragment() {
    }

    public static BaseFragmentV4 newInstance() {
        BaseFragmentV4 fragment = new CollectionInfoFragment();
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onFirstUserVisible() {

        // Posted so the refresh state is set from the UI message queue rather than inside this
        // callback.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Clears any stale no-data message before page 1 is reloaded; old rows stay until the
        // response replaces them.
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);//刷新
    }


    private void getDatas(final int page, final boolean isRefresh) {
        int id = HelpApplication.getInstance().getmCurrentUser().getId();
        int u_type = HelpApplication.getInstance().getmCurrentUser().getType();
        // The collection type is the only argument that differs from the help list. The paging
        // logic below is the same.
        HelperInternet.doCollectionInfoList(id, u_type, Constant.VLAUE.COLLECTION_TYPE_INFO, page, new RCallback<CollectionInfo>(mContext) {
            @Override
            public void success(CollectionInfo homeDataCommonBean) {
                // Spinners stop on any successful response, even one with a null body or null
                // data.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // The requested page counts as loaded here, before the body is checked.
                currentpage = page;
                if (homeDataCommonBean != null) {
                    if (homeDataCommonBean.getData() != null) {
                        List<CollectionInfo.Data.InfoEntity> datas = homeDataCommonBean.getData().getInfo();
                        // Only a page-1 refresh empties the list and reads totalPages, so the
                        // total stays fixed across later pages.
                        if (page == 1 && isRefresh) {//刷新
                            currentpage = 1;
                            totalPages = homeDataCommonBean.getData().getPagecount();
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                            // Turned back on in case an earlier refresh disabled load-more at the
                            // last page.
                            swipeToLoadLayout.setLoadMoreEnabled(true);
                        } else {
                            currentpage = page;
                        }
                        // An empty page adds nothing; the no-data text appears only for page 1,
                        // leaving earlier rows alone on an empty later page.
                        if (datas != null && datas.size() > 0) {
                            mDatas.addAll(datas);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (page == 1) {
                                emptyTextview.setText(R.string.no_data_result);
                                emptyTextview.setVisibility(View.VISIBLE);
                            }
                        }
                        // Example: pagecount 2 disables load-more when page 2 arrives, and
                        // pagecount 1 right after the refresh; pagecount 0 never matches here, so
                        // onLoadMore disables it instead.
                        if (totalPages == currentpage)
                            swipeToLoadLayout.setLoadMoreEnabled(false);

                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                // Every failure toasts, but the empty view is shown only when nothing is listed
                // and currentpage is still 1.
                ToolToast.showShort(mContext, R.string.no_data_result);
                if ((mDatas == null || mDatas.size() == 0) && currentpage == 1) {
                    emptyTextview.setText(R.string.no_data_result);
                    emptyTextview.setVisibility(View.VISIBLE);
                }
                // Each spinner is stopped only if running, as a failure can follow either a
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
        // Fetches currentpage + 1 only while it is below totalPages, e.g. page 3 of 3 stops here
        // and disables load-more.
        if (currentpage < totalPages) {
            // The one-second delay comes before the request; currentpage is read when the Runnable
            // runs.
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
        mAdapter = new CollectInfoAdapter(mContext, mDatas, R.layout.item_news_layout);
        listView.setAdapter(mAdapter);
        // Sets the layout loading-more once scrolling stops with the last item visible and no room
        // left to scroll down, so a partly shown last row does not count.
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
        listView.setOnItemClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the list is empty.
        if (mDatas != null && mDatas.size() > 0) {
            if (mAdapter != null) {
                // The list position is used directly as the adapter index; this class adds no
                // header views.
                CollectionInfo.Data.InfoEntity item = (CollectionInfo.Data.InfoEntity) mAdapter.getItem(position);
                // Only title, id, content and time are copied into the NewsData.InfoEntity handed
                // to the detail screen.
                NewsData.InfoEntity data = new NewsData.InfoEntity();
                data.setTitle(item.getTitle());
                // The int id becomes a String by concatenation, e.g. 42 becomes "42", to fit
                // NewsData.InfoEntity's String id.
                data.setId(item.getId() + "");
                data.setContent(item.getContent());
                data.setTime(item.getTime());
                goDetail(data);

            }
        }
    }

    private void goDetail(NewsData.InfoEntity data) {
        Intent intent = new Intent(mContext, CollectionDetailActivity.class);
        // The entry is sent under "data" together with a "type" extra fixed at 0 for
        // CollectionDetailActivity.
        intent.putExtra("type", 0);
        intent.putExtra("data", data);
        startActivity(intent);
    }

}
