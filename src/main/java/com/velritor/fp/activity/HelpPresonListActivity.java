/*
 * Lists the current user's needy persons page by page, with pull-to-refresh and load-more, and
 * returns the tapped person to the caller as the activity result. doBusiness starts the refresh
 * spinner and onRefresh fetches page 1 through getDatas. Reaching the bottom of the list leads to
 * onLoadMore, which fetches the next page. mDatas, the list given to the adapter, collects the
 * rows, and currentpage and totalPages decide whether another page may be requested.
 */
package com.velritor.fp.activity;

import android.app.Activity;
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
import com.velritor.fp.adapter.HelpObjectAdapter;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;

import java.util.ArrayList;
import java.util.List;

public class HelpPresonListActivity extends BaseTitleActivity
        implements OnRefreshListener, OnLoadMoreListener,AdapterView.OnItemClickListener {


    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.empty_textview)
    TextView emptyTextview;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    BaseStyleTitle mTitle;
    private HelpObjectAdapter mAdapter;
    private List<HelpedPerson.PoorEntity> mDatas = new ArrayList<>();
    private int currentpage = 1;//当前页
    /**
     * Only a page-1 refresh sets this. Before that it is 0, so onLoadMore sees 1 < 0 as false and
     * just turns load-more off.
     */
    private int totalPages = 0;//总页数

    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this,"","扶贫对象","");
        addActivityHeader(mTitle);
        return R.layout.activity_help_object_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        mAdapter = new HelpObjectAdapter(getContext(),mDatas,R.layout.item_help_object_layout);
        listView.setAdapter(mAdapter);
        //加载更多
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks for more only when scrolling has stopped, the last row is visible and the
                // list cannot move any further down, e.g. 20 rows with last visible position 19.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                        view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (!ViewCompat.canScrollVertically(view, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });
        listView.setOnItemClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        //默认显示进度条刷新
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the layout's queue after the current pass. Page 1 is fetched only
                // through onRefresh, which is the sole caller of getDatas(1, true) here.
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


    /**
     * Requests one page for the current user's id and type. Page 1 with isRefresh replaces the
     * rows and reads the page count, and every other call appends. getmCurrentUser() must not
     * return null here.
     */
    private void getDatas(final int page, final boolean isRefresh) {
        User mCurrentUser = HelpApplication.getInstance().getmCurrentUser();
        int uid = mCurrentUser.getId();
        int rtype = mCurrentUser.getType();
        PersonInternet.doGetNeedyList(uid,rtype, null, page,new RCallback<CommonBean<HelpedPerson>>(this) {

            @Override
            public void success(CommonBean<HelpedPerson> homeDataCommonBean) {
                // Both indicators stop before the null check, so an empty response still ends the
                // spinner.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if(homeDataCommonBean ==null || homeDataCommonBean.getData() == null){
                    return;
                }
                HelpedPerson data = homeDataCommonBean.getData();
                List<HelpedPerson.PoorEntity> datas = data.getList();
                if (page == 1 && isRefresh) {
                    currentpage = 1;
                    totalPages = data.getPagecount();
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    currentpage = page;
                }
                if(datas!=null && datas.size()>0) {
                    mDatas.addAll(datas);
                    mAdapter.notifyDataSetChanged();
                } else if(page == 1) {
                    emptyTextview.setText(R.string.no_data_result);
                    emptyTextview.setVisibility(View.VISIBLE);
                }
                // Disables load-more once the last page arrives, e.g. with pagecount 3 the third
                // successful page sets currentpage to 3, which equals totalPages.
                if (totalPages == currentpage) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }

            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(HelpPresonListActivity.this.getContext(), R.string.loading_failed);
                // The failure text replaces the list only when there are no rows and paging never
                // passed page 1. Otherwise the existing rows stay and only the toast appears.
                if ( (mDatas == null || mDatas.size() == 0) &&  currentpage==1) {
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
        // Waits one second, then asks for currentpage + 1, with currentpage read when the Runnable
        // runs. At or past the last page it ends the loading state and turns load-more off.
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
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(mDatas !=null && mDatas.size()>0 && mAdapter!=null ) {
            // Skips header rows to get the adapter index, e.g. one header and position 3 give
            // index 2. With no headers the two are equal.
            int realIndex = position - listView.getHeaderViewsCount();
            HelpedPerson.PoorEntity data = (HelpedPerson.PoorEntity) mAdapter.getItem(realIndex);
            goDetail(data);
        }
    }

    /**
     * Puts the chosen entity under "person", sets RESULT_OK and finishes, so an activity that
     * started this one for a result receives it.
     */
    private void goDetail(HelpedPerson.PoorEntity data) {
        Intent intent = new Intent();
        intent.putExtra("person",data);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
