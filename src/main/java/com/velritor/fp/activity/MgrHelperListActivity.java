/*
 * Shows a paged, searchable list of helper records for the current user, loaded through
 * HelperInternet. Pull to refresh and the search button call getDatas for page 1, which empties
 * the list and reads the page count from the reply. onLoadMore asks for currentpage + 1 until
 * totalPages is reached. These paths and the network callback share and update currentpage,
 * totalPages and mDatas. Tapping a row opens MgrBfDescActivity and closes this screen.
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
import com.velritor.fp.adapter.MgrHelperObjectAdapter;
import com.velritor.fp.data.MgrHelper;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;

import java.util.ArrayList;
import java.util.List;

public class MgrHelperListActivity extends BaseManagerTitleActivity implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener,View.OnClickListener {

    @Bind(R.id.swipe_target)
    ListView listView;

    @Bind(R.id.empty_textview)
    TextView emptyTextview;

    private MgrHelperObjectAdapter mAdapter;

    private List<MgrHelper.Data.Helper> mDatas = new ArrayList<>();

    /**
     * currentpage is the last page shown; totalPages stays 0 until a page-1 refresh reply sets it.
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
     * mTitle is created and added as a header before the layout id is returned, so managerTitleBg
     * has a title from here on.
     */
    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", "帮扶人员", "");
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


        mAdapter = new MgrHelperObjectAdapter(getContext(), mDatas, R.layout.item_help_mgr_object_layout);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // start loading more once the list rests at its very bottom
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // canScrollVertically still returns true when the last row is only partly
                    // shown, so this waits for the true bottom. onLoadMore is the load-more
                    // listener set below.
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
     * Only switches the refresh indicator on, posted so it runs after the layout's pending work.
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
     * Requests one page for the signed-in user's id and type, with the search field's text as
     * keyword. Page 1 with isRefresh starts over; any other call appends.
     */
    private void getDatas(final int page, final boolean isRefresh) {
        User user = HelpApplication.getInstance().getmCurrentUser();
        final int id = user.getId();
        final int type = user.getType();
        String keyword = edittext_search.getText().toString();
        HelperInternet.doGetHelperList(id,""+type,keyword, page, new RCallback<MgrHelper>(this) {
              @Override
              public void success(MgrHelper mgrHelper) {
                  // Both indicators stop before the null check, so they end even for a reply
                  // without data.
                  swipeToLoadLayout.setRefreshing(false);
                  swipeToLoadLayout.setLoadingMore(false);
                  if (mgrHelper == null || mgrHelper.getData() == null) {
                      return;
                  }

                  List<MgrHelper.Data.Helper> datas = mgrHelper.getData().getList();
                  // For example, a refresh reply with pagecount 3 sets totalPages to 3, empties
                  // mDatas and re-enables load more. A later page-2 reply only moves currentpage
                  // to 2.
                  if (page == 1 && isRefresh) {
                      currentpage = 1;
                      totalPages = mgrHelper.getData().getPagecount();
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
                  // With totalPages 3, the page-3 reply disables load more. If pagecount is 0 they
                  // never match, and onLoadMore disables it instead.
                  if (totalPages == currentpage) {
                      swipeToLoadLayout.setLoadMoreEnabled(false);
                  }

              }

              // currentpage is left unchanged, so a failed load-more retries the same page next
              // time. The failure text is shown only while nothing is loaded and currentpage is 1.
              @Override
              public void failure(Throwable error) {

                  ToolToast.showShort(MgrHelperListActivity.this.getContext(), R.string.loading_failed);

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

          }
        );
    }
    /**
     * For example, at currentpage 2 of 3 it asks for page 3 after 1000 ms. At 3 of 3 it stops the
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
     * The position counts header rows too, so the header count is subtracted before reading the
     * adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mDatas == null || mDatas.size() <= 0 || mAdapter == null) {
            return;
        }

        int realIndex = position - listView.getHeaderViewsCount();
        MgrHelper.Data.Helper data = (MgrHelper.Data.Helper) mAdapter.getItem(realIndex);

        goDetail(data);
    }
    /**
     * The record travels in the "person" extra; finish removes this list from beneath the detail
     * screen.
     */
    private void goDetail(MgrHelper.Data.Helper data) {
        Intent intent = new Intent(this, MgrBfDescActivity.class);

        intent.putExtra("person", data);
        startActivity(intent);
        finish();
    }

    /**
     * Search restarts from page 1 with the field's text; cha_hao only empties the field and
     * fetches nothing.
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
