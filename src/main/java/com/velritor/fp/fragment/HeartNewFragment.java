/*
 * Shows a paged list of help entries under a banner header, with totals for help requests and
 * helpers and a button to publish a new request. doBusiness starts a refresh, and each refresh
 * issues three requests together: the banner, the totals and page 1. Reaching the bottom of the
 * list asks for the next page. currentpage, totalPages and mDatas hold the paging state shared by
 * getDatas, onLoadMore and the scroll listener. Tapping an entry opens its detail screen.
 */
package com.velritor.fp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.base.BaseFragmentV4;
import com.core.library.tools.ToolToast;
import com.core.library.widget.banner.BaseBanner;
import com.core.library.widget.swipetoloadlayout.OnLoadMoreListener;
import com.core.library.widget.swipetoloadlayout.OnRefreshListener;
import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.activity.HelpDetailActivity;
import com.velritor.fp.activity.PublishHelpActivity;
import com.velritor.fp.adapter.HelpAdapter;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.CommonListBean;
import com.velritor.fp.data.HelpCricle;
import com.velritor.fp.data.HelpData;
import com.velritor.fp.data.TotalCount;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.HomeInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.util.StatusUtil;
import com.velritor.fp.view.banner.BannerItem;
import com.velritor.fp.view.banner.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;

public class HeartNewFragment extends BaseFragmentV4 implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    @Bind(R.id.top_tview)
    TextView topTview;
    @Bind(R.id.help_msg_number_tView)
    TextView helpMsgNumberTView;
    @Bind(R.id.help_person_number_tView)
    TextView helpPersonNumberTView;
    @Bind(R.id.publish_hlep_Btn)
    Button publishHlepBtn;
    @Bind(R.id.tvRefresh)
    TextView tvRefresh;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.empty_textview)
    TextView emptyTextview;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    // 轮播图
    private SimpleImageBanner banner;
    /**
     * Rows shown by the list. This list is passed to mAdapter, and every change to it is followed
     * by notifyDataSetChanged.
     */
    private List<HelpData> mDatas = new ArrayList<>();
    private HelpAdapter mAdapter;
    /**
     * 1-based number of the last page loaded successfully.
     */
    private int currentpage = 1;
    /**
     * Page count from the most recent successful refresh. It stays 0 until then, so onLoadMore
     * before the first refresh turns loading more off.
     */
    private int totalPages = 0;


    @Override
    public int bindLayout() {
        return R.layout.fragment_love_new_heart;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        StatusUtil.modifyStatus(getActivity(), getResources().getColor(R.color.orange_launcher_text));
        mAdapter = new HelpAdapter(mContext, mDatas, R.layout.item_love_list_layout);
        // The banner goes in as a non-selectable header before setAdapter, which is why
        // onItemClick subtracts the header count from positions.
        listView.addHeaderView(addBanner(), null, false);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Only when scrolling has stopped on the last row and the list cannot move
                    // further down does it switch the layout into the loading-more state.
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
    public void doBusiness(Context mContext) {
        // Posting defers setRefreshing until the layout's message queue runs it, after the current
        // setup has returned.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @OnClick({R.id.publish_hlep_Btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_hlep_Btn:  //提交
                startActivity(new Intent(mContext, PublishHelpActivity.class));
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with currentpage 2 and totalPages 5, page 3 is fetched after a 1000 ms delay.
        // At currentpage 5 the spinner stops and loading more is turned off.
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

        getBannerDatas();
        getTotalCountDatas();
        // Hides any earlier empty or error message while the new page 1 loads. getDatas shows it
        // again if needed.
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);
    }


    /**
     * isRefresh是否是Refresh，ture 是
     *
     * @param page
     * @param isRefresh
     */
    private void getDatas(final int page, final boolean isRefresh) {
        HomeInternet.doGetIndexLoveCircle(page, new RCallback<CommonBean<HelpCricle>>(mContext) {
            @Override
            public void success(final CommonBean<HelpCricle> homeDataCommonBean) {
                // Both indicators are cleared whatever kind of load this was, since success does
                // not track which one is showing.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                currentpage = page;
                if (homeDataCommonBean != null && homeDataCommonBean.getData() != null) {
                    HelpCricle cricle = homeDataCommonBean.getData();
                    List<HelpData> datas = cricle.getLbxx();
                    // A refresh of page 1 replaces everything: it takes the new page count,
                    // empties mDatas and re-enables loading more before the new rows are appended.
                    if (page == 1 && isRefresh) {
                        currentpage = 1;
                        totalPages = cricle.getPagecount();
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
                        // An empty page 1 means there are no entries at all, so the no-data text
                        // is shown. An empty later page adds nothing.
                        if(page==1){
                            emptyTextview.setText(R.string.no_data_result);
                            emptyTextview.setVisibility(View.VISIBLE);
                        }
                    }
                    // Example: a refresh reporting pagecount 1 leaves currentpage at 1, so loading
                    // more is switched off at once.
                    if (totalPages == currentpage) {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(mContext, R.string.loading_failed);
                // The failure text replaces the list only when nothing has been loaded and
                // currentpage is 1. With rows already shown, only the toast appears.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mDatas != null && mDatas.size() > 0 && mAdapter != null) {
            // position counts the banner header. With one header, the first entry at position 1
            // maps to index 0.
            int realIndex = position - listView.getHeaderViewsCount();
            HelpData data = (HelpData) mAdapter.getItem(realIndex);
            goDetail(data);
        }
    }

    private void goDetail(HelpData data) {
        Intent intent = new Intent(mContext, HelpDetailActivity.class);
        // The tapped entry is sent as the extra named help.
        intent.putExtra("help",data);
        startActivity(intent);
    }

    /**
     * 初始化广告
     */
    private View addBanner() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_banner, null);
        // The banner field is kept so setBanner can fill it when the banner request returns.
        banner = (SimpleImageBanner) view.findViewById(R.id.ad_banner);
        return view;
    }

    /**
     * 获取广告
     */
    private void getBannerDatas() {
        User user = HelpApplication.getInstance().getmCurrentUser();
        // Reads the current user's id and type from the application. The type is sent as a string.
        int uid = user.getId();
        int type = user.getType();
        HomeInternet.doGetIndexBanner(uid, "" + type, new RCallback<CommonListBean<BannerItem>>(mContext) {
            @Override
            public void success(CommonListBean<BannerItem> homeDataCommonBean) {
                if (homeDataCommonBean != null && homeDataCommonBean.getData() != null) {
                    List<BannerItem> datas = homeDataCommonBean.getData();
                    setBanner(datas);
                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(mContext, R.string.loading_banner_failed);
            }
        });
    }

    /**
     * banner模块
     *
     * @param datas 资源
     */
    private void setBanner(List<BannerItem> datas) {
        // Replaces the banner's items and starts it scrolling each time banner data arrives.
        banner.setSource(datas).startScroll();

        // Registers an empty item handler.
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    /**
     * 获取累计帮助数和受助人数
     */
    private void getTotalCountDatas() {
        HomeInternet.doGetTotalCount(new RCallback<CommonBean<TotalCount>>(mContext) {
            @Override
            public void success(CommonBean<TotalCount> homeDataCommonBean) {
                // When available() is false the labels keep their previous text. When there is no
                // data, or the request fails, both labels show 0.
                if (homeDataCommonBean.available()) {
                    if (homeDataCommonBean != null && homeDataCommonBean.getData() != null) {
                        TotalCount counts = homeDataCommonBean.getData();
                        // The recourse count goes to the message label and the circle count to the
                        // person label.
                        helpMsgNumberTView.setText("" + counts.getRecourse());
                        helpPersonNumberTView.setText("" + counts.getCircle());
                    } else {
                        // 显示获取失败
                        helpMsgNumberTView.setText("0");
                        helpPersonNumberTView.setText("0");
                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                helpMsgNumberTView.setText("0");
                helpPersonNumberTView.setText("0");
            }
        });
    }


}
