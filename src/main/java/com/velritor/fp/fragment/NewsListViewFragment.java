/*
 * Shows a paged news list with an optional image banner as a list header, refreshed by pulling
 * down and extended by scrolling to the end. initView reads the current user's id and type, wires
 * the list, adapter and swipe layout, and registers this fragment as refresh, load-more and
 * item-click listener, while onFirstUserVisible puts the layout into its refreshing state.
 * onRefresh reloads the banner and page 1, onLoadMore asks for currentpage + 1, and both network
 * callbacks keep mDatas, currentpage and totalPages in step and stop the layout's indicators.
 * Tapping a row opens a detail screen for that news entity.
 */
package com.velritor.fp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.core.library.base.BaseFragmentV4;
import com.core.library.tools.ToolImage;
import com.core.library.tools.ToolToast;
import com.core.library.widget.swipetoloadlayout.OnLoadMoreListener;
import com.core.library.widget.swipetoloadlayout.OnRefreshListener;
import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.activity.PolicyDetailActivity;
import com.velritor.fp.adapter.NewsAdapter;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.NewsBanner;
import com.velritor.fp.data.NewsData;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.HomeInternet;
import com.velritor.fp.point.RCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻页面
 */
public class NewsListViewFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    public static final String TAG = NewsListViewFragment.class.getSimpleName();

    private ListView listView;
    private ImageView banner;
    private SwipeToLoadLayout swipeToLoadLayout;
    TextView emptyTextview;
    /**
     * Backing list handed to the adapter in initView; it is cleared only on a successful page-1
     * refresh and appended to on every non-empty page, each change followed by
     * notifyDataSetChanged.
     */
    private List<NewsData.InfoEntity> mDatas = new ArrayList<>();
    private NewsAdapter mAdapter;
    /**
     * Last page loaded, counted from 1; together with totalPages it decides in onLoadMore whether
     * another request is made.
     */
    private int currentpage = 1;
    /**
     * Page count taken from the last page-1 refresh; until such a response arrives it stays 0, so
     * onLoadMore stops at once instead of asking for page 2.
     */
    private int totalPages = 0;
    private int mType, mUid;

    /**
     * Stores the given type under the "type" argument key; the mType used for requests is read
     * from the current user in initView.
     */
    public static BaseFragmentV4 newInstance(int type) {
        BaseFragmentV4 fragment = new NewsListViewFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onFirstUserVisible() {
        // Posted to the layout's queue so the refreshing state is set once the view is attached;
        // this fragment is the layout's refresh listener.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Banner and first page are requested separately, so either can fail without blocking the
        // other; the empty text is hidden first so an old message does not stay up during the
        // reload.
        getBannerDatas();
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);
    }

    /**
     * Asks for one page for the current user id and type; page 1 with isRefresh replaces the list,
     * any other call appends. With a page count of 3: the refresh sets totalPages to 3 and loads
     * page 1, two load-more calls load pages 2 and 3, and at page 3 totalPages == currentpage
     * turns load-more off.
     */
    private void getDatas(final int page, final boolean isRefresh) {
        HomeInternet.doGetNewsList(Constant.VLAUE.INFO_TAB_TYPE_NEWS, mUid, mType, page, new RCallback<CommonBean<NewsData>>(mContext) {
            @Override
            public void success(CommonBean<NewsData> homeDataCommonBean) {
                // Both indicators stop and currentpage moves to the requested page before the null
                // check, so a response without data still ends the spinner.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                currentpage = page;
                if (homeDataCommonBean != null && homeDataCommonBean.getData() != null) {
                    NewsData newsData = homeDataCommonBean.getData();
                    List<NewsData.InfoEntity> datas = newsData.getList();
                    // Only a refresh resets paging: the page count comes from this response and
                    // old rows are dropped before the new ones are added below.
                    if (page == 1 && isRefresh) {
                        currentpage = 1;
                        totalPages = newsData.getPagecount();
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
                    // When the reported page count is 0 this never matches page 1, and load-more
                    // is switched off later by onLoadMore once currentpage < totalPages fails.
                    if (totalPages == currentpage) {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(mContext, R.string.loading_failed);
                // The failure text replaces the list only while nothing is loaded on page 1; a
                // failed load-more keeps the rows already shown and only shows the toast.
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
        // The request runs after 1000 ms and reads currentpage when it runs, not when it was
        // posted.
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
        // A current user must be set in the application before the view is built; its id and type
        // go both to the list request and to the adapter.
        User user = HelpApplication.getInstance().getmCurrentUser();
        mUid = user.getId();
        mType = user.getType();
        emptyTextview = (TextView) view.findViewById(R.id.empty_textview);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        listView = (ListView) view.findViewById(R.id.swipe_target);
        mAdapter = new NewsAdapter(mContext, mDatas, R.layout.item_news_layout);
        mAdapter.setActivity(getActivity());
        mAdapter.setmUid(mUid);
        mAdapter.setmType(mType);
        mAdapter.setCollcectionModule(3);
        // The banner view is only created here; it becomes a list header later, when
        // getBannerDatas receives an image URL.
        addBanner();
        listView.setAdapter(mAdapter);
        // 滑动到底部
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Load-more starts only when scrolling stops with the last row visible and the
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
    }

    /**
     * 添加banner
     */
    private void addBanner() {
        // Inflated without a parent; only the image view is kept and later used as the header
        // view.
        banner = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.layout_image_banner, null).findViewById(R.id.ad_banner_imgView);
    }


    private void getBannerDatas() {
        HomeInternet.doNewsBanner(new RCallback<CommonBean<NewsBanner>>(mContext) {
            @Override
            public void success(CommonBean<NewsBanner> homeDataCommonBean) {
                if (homeDataCommonBean != null && homeDataCommonBean.getData() != null && homeDataCommonBean.getData().getJdt() != null) {
                    NewsBanner datas = homeDataCommonBean.getData();
                    // Any existing header is removed before adding so repeated refreshes keep one
                    // banner; an empty image URL removes the header instead.
                    if (!TextUtils.isEmpty(datas.getJdt().getImage())) {
                        ToolImage.getImageLoader().displayImage(datas.getJdt().getImage(), banner);
                        if (listView.getHeaderViewsCount() > 0)
                            listView.removeHeaderView(banner);
                        listView.addHeaderView(banner);
                    } else if (listView.getHeaderViewsCount() > 0) {
                        listView.removeHeaderView(banner);
                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(mContext, R.string.loading_banner_failed);
            }
        });

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mDatas != null && mDatas.size() > 0) {
            if (mAdapter != null) {
                // Positions count header views: with the banner present, position 0 is the banner
                // (realIndex -1, ignored) and position 1 maps to adapter item 0.
                int realIndex = position - listView.getHeaderViewsCount();
                if (realIndex >= 0) {
                    NewsData.InfoEntity data = (NewsData.InfoEntity) mAdapter.getItem(realIndex);
                    goDetail(data);
                }
            }
        }
    }

    private void goDetail(NewsData.InfoEntity data) {
        Intent intent = new Intent(mContext, PolicyDetailActivity.class);
        // The detail activity receives type 1 and the clicked entity under "data".
        intent.putExtra("type", 1);
        intent.putExtra("data", data);
        startActivity(intent);
    }


}
