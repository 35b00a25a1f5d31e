/*
 * Shows a paged list of policy news items for the logged-in user, with pull-to-refresh, load-more
 * and a tap that opens a detail screen. initView reads the current user's id and type, wires the
 * adapter and registers the fragment as refresh, load-more and item-click listener. Both refresh
 * and load-more go through getDatas, which asks HomeInternet for one page and merges the result
 * into the shared mDatas list behind the adapter. currentpage and totalPages, updated only in the
 * success callback, decide whether onLoadMore fetches another page or turns load-more off.
 */
package com.velritor.fp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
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
import com.velritor.fp.activity.PolicyDetailActivity;
import com.velritor.fp.adapter.NewsAdapter;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.NewsData;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.HomeInternet;
import com.velritor.fp.point.RCallback;

import java.util.ArrayList;
import java.util.List;

public class PolicyListViewFragment extends BaseLazyFragment implements  OnRefreshListener, OnLoadMoreListener,
        AdapterView.OnItemClickListener {
    public static final String TAG = PolicyListViewFragment.class.getSimpleName();
    /**
     * Backing list handed to NewsAdapter in initView, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<NewsData.InfoEntity> mDatas = new ArrayList<>();
    private NewsAdapter mAdapter;

    TextView emptyTextview;

    /**
     * Id and type of the logged-in user, copied in initView and sent with every page request.
     */
    private int mUid;

    private int mType;
    private int mTotal = 3;
    private int mCurrent = 1;

    private SwipeToLoadLayout swipeToLoadLayout;
    private ListView listView;
    /**
     * Last page applied by a successful request; starts at 1, and onLoadMore asks for currentpage
     * + 1.
     */
    private int currentpage = 1;
    /**
     * Page count reported by the server on the last refresh; 0 until the first refresh succeeds,
     * which makes onLoadMore treat the list as complete.
     */
    private  int totalPages=0;

    /**
     * Stores the type in the arguments bundle under "type"; nothing shown here reads it back,
     * since mType comes from the logged-in user.
     */
    public static BaseFragmentV4 newInstance(int type) {
        BaseFragmentV4 fragment = new PolicyListViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onFirstUserVisible() {
        // 请求网络数据
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Hides any earlier empty or failure message before page 1 is requested again.
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);
    }

    private void getDatas(final int page,final boolean isRefresh) {
        /**
         * 即刻发布：1、扶贫政策，2、扶贫新闻，3、扶贫攻略
         */
        HomeInternet.doGetNewsList(Constant.VLAUE.INFO_TAB_TYPE_POLICY, mUid, mType, page, new RCallback<CommonBean<NewsData>>(mContext) {
            @Override
            public void success(CommonBean<NewsData> homeDataCommonBean) {
                // Both spinners are stopped before the body is checked, so a null response still
                // ends the refresh or load-more state but leaves the list unchanged.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                currentpage=page;
                if (homeDataCommonBean != null && homeDataCommonBean.getData() != null)

                {
                    NewsData newsData=homeDataCommonBean.getData();
                    List<NewsData.InfoEntity> datas=newsData.getList();
                    // Only a refresh of page 1 clears the old rows and re-enables load-more, so a
                    // refresh is the only point where totalPages is read from the response.
                    if(page==1&&isRefresh){//刷新时清空列表
                        currentpage=1;
                        //获取总页数
                        totalPages=newsData.getPagecount();
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    }else{
                        //加载更多,累积当前页数
                        currentpage=page;
                    }
                    // An empty page after page 1 adds nothing and shows no message; only an empty
                    // first page shows the no-data text.
                    if (datas != null&&datas.size()>0) {
                        mDatas.addAll(datas);
                        mAdapter.notifyDataSetChanged();
                    }else if(page==1){
                        //表明列表为空
                        emptyTextview.setText(R.string.no_data_result);
                        emptyTextview.setVisibility(View.VISIBLE);
                    }

                    //已经是最后一页
                    if(totalPages==currentpage)
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(mContext, R.string.loading_failed);
                //如果数据是空
                if (mDatas == null || mDatas.size() == 0)
                    if (currentpage == 1) {
                        emptyTextview.setText(R.string.loading_failed);
                        emptyTextview.setVisibility(View.VISIBLE);
                    }
                if (swipeToLoadLayout.isRefreshing())
                    swipeToLoadLayout.setRefreshing(false);
                if (swipeToLoadLayout.isLoadingMore())
                    swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Example: currentpage 2 and totalPages 3 requests page 3 after a one-second delay;
        // currentpage 3 stops the spinner and disables load-more without a request.
        if (currentpage<totalPages) {
            // 加载更多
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
        // Needs a logged-in user; the id and type are kept for page requests and passed to the
        // adapter.
        User loginUser = HelpApplication.getInstance().getmCurrentUser();
        mUid = loginUser.getId();
        mType = loginUser.getType();
        emptyTextview = (TextView) view.findViewById(R.id.empty_textview);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        listView = (ListView) view.findViewById(R.id.swipe_target);
        mAdapter = new NewsAdapter(mContext, mDatas, R.layout.item_news_layout);
        mAdapter.setmUid(mUid);
        mAdapter.setActivity(getActivity());
        mAdapter.setmType(mType);
        //扶贫政策，收藏参数为 2
        mAdapter.setCollcectionModule(2);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    // Starts load-more only when the list stops scrolling with its last row
                    // visible and no room to scroll further down.
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && !ViewCompat.canScrollVertically(view, 1)) {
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against clicks while the list is empty; the item is read from the adapter at the
        // clicked position.
        if(mDatas!=null&&mDatas.size()>0&&mAdapter!=null){
            NewsData.InfoEntity data= (NewsData.InfoEntity) mAdapter.getItem(position);
            goDetail(data);
        }
    }

    private void goDetail(NewsData.InfoEntity data) {
        Intent intent = new Intent(mContext, PolicyDetailActivity.class);

        // The detail screen receives a fixed type of 0 and the clicked entry under "data".
        intent.putExtra("type", 0);
        intent.putExtra("data", data);
        startActivity(intent);
    }



}
