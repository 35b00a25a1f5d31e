/*
 * Lists needy-household records for the current user page by page, with a keyword search, fetching
 * through PersonInternet. A refresh or a search click runs getDatas for page 1, which clears
 * mDatas and takes the page count from the reply. onLoadMore requests currentpage + 1 while pages
 * remain. Paging state and the list are shared by these entry points and the callback that fills
 * them. Picking a row opens MgrHelperDescActivity and ends this activity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.tools.ToolToast;
import com.core.library.widget.swipetoloadlayout.OnLoadMoreListener;
import com.core.library.widget.swipetoloadlayout.OnRefreshListener;
import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.adapter.HelperObjectAdapter;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;

import java.util.ArrayList;
import java.util.List;

public class MgrHelperPresonListActivity extends BaseManagerTitleActivity implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener,View.OnClickListener {

    @Bind(R.id.swipe_target)
    ListView listView;

    @Bind(R.id.empty_textview)
    TextView emptyTextview;

    private HelperObjectAdapter mAdapter;

    private List<HelpedPerson.PoorEntity> mDatas = new ArrayList<>();

    /**
     * currentpage starts at 1 and totalPages at 0; only a page-1 refresh reply updates totalPages.
     */
    private int currentpage = 1;
    private int totalPages = 0;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.edittext_search)
    EditText  edittext_search;
    @Bind(R.id.text_search)
    TextView  text_search;
    @Bind(R.id.cha_hao)
    ImageView cha_hao;

    BaseStyleTitle mTitle;

    /**
     * The title is built and added before the layout id is returned, so mTitle is non-null once
     * the layout is bound.
     */
    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", "贫困户", "");
        addActivityHeader(mTitle);

        return R.layout.activity_mgr_help_object_list;
    }
    public void managerTitleBg(int color) {
        if (mTitle != null) {
            mTitle.setBackgroundColor(color);
        }
    }
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        text_search.setOnClickListener(this);
        cha_hao.setOnClickListener(this);


        mAdapter = new HelperObjectAdapter(getContext(), mDatas, R.layout.item_helper_object_layout);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // start loading more once the list rests at its very bottom
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // This second test skips a last row that is visible but cut off, since the
                    // list can still scroll down then. onLoadMore is the listener registered on
                    // the layout below.
                    if (!ViewCompat.canScrollVertically(view, 1)) {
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
     * Turns the refresh indicator on through post, so it runs after the layout's queued work;
     * nothing is requested here directly.
     */
    @Override
    public void doBusiness(Context mContext) {
        /*执行业务逻辑*/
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

    /**
     * Fetches one page using the signed-in user's id and type and the current search text. Page 1
     * with isRefresh replaces the list; other calls add to it.
     */
    private void getDatas(final int page, final boolean isRefresh) {
        User user = HelpApplication.getInstance().getmCurrentUser();
        final int id = user.getId();
        final int type = user.getType();
        String keyword = edittext_search.getText().toString();
        PersonInternet.doGetNeedyList(id,type,keyword, page, new RCallback<CommonBean<HelpedPerson>>(this) {
            @Override
            public void success(CommonBean<HelpedPerson> homeDataCommonBean) {
                // Indicators are stopped first so they also end when the reply or its data is
                // null.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (homeDataCommonBean == null || homeDataCommonBean.getData() == null) {
                    return;
                }
                HelpedPerson data = homeDataCommonBean.getData();
                List<HelpedPerson.PoorEntity> datas = data.getList();
                // For example, a refresh reply with pagecount 4 sets totalPages to 4, clears the
                // list and turns load more back on. A page-3 reply only sets currentpage to 3.
                if (page == 1 && isRefresh) {
                    currentpage = 1;
                    totalPages = data.getPagecount();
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
                // With 4 pages, the page-4 reply turns load more off. A pagecount of 0 never
                // equals currentpage, and onLoadMore switches it off instead.
                if (totalPages == currentpage) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }

            }

            // currentpage is not advanced on failure, so the next load-more asks for the same
            // page. The failure text shows only when the list is empty and currentpage is 1.
            @Override
            public void failure(Throwable error) {

                ToolToast.showShort(MgrHelperPresonListActivity.this.getContext(), R.string.loading_failed);

                if (mDatas == null || mDatas.size() == 0) {
                    if (currentpage == 1) {
                        emptyTextview.setText(R.string.loading_failed);
                        emptyTextview.setVisibility(View.VISIBLE);
                    }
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
    /**
     * For example, currentpage 3 of 4 requests page 4 after a 1000 ms delay. At 4 of 4 it ends the
     * indicator and disables load more.
     */
    @Override
    public void onLoadMore() {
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

    /**
     * List positions include header rows, so subtracting the header count gives the adapter index.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mDatas == null || mDatas.size() <= 0 || mAdapter == null) {
            return;
        }

        int realIndex = position - listView.getHeaderViewsCount();
        HelpedPerson.PoorEntity data = (HelpedPerson.PoorEntity) mAdapter.getItem(realIndex);

        goDetail(data);
    }
    /**
     * The chosen record is passed as the "person" extra; finish takes this list off the back
     * stack.
     */
    private void goDetail(HelpedPerson.PoorEntity data) {
        Intent intent = new Intent(this, MgrHelperDescActivity.class);

        intent.putExtra("person", data);
        startActivity(intent);
        finish();
    }

    /**
     * Search reloads from page 1 using the field's text; cha_hao clears the field without
     * reloading.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_search:
                emptyTextview.setVisibility(View.GONE);
                getDatas(1, true);
                break;
            case R.id.cha_hao:
                edittext_search.setText("");
                break;
        }
    }
}
