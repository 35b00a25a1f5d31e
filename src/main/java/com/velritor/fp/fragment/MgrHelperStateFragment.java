/*
 * Shows a helper's header (avatar, name, phone) above a paged list of report entries for the
 * person passed under "person". initView wires the list, adapter, scroll listener and
 * SwipeToLoadLayout, then posts setRefreshing(true). The refresh listener onRefresh loads page 1
 * afresh, while the load-more listener onLoadMore asks for the next page after a one-second delay.
 * The response callback shares currentpage and totalPages with onLoadMore; those two values decide
 * when load-more is switched off.
 */
package com.velritor.fp.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.core.library.base.BaseFragmentV4;
import com.core.library.tools.ToolImage;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MgrHelperStateFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    public static final String TAG = MgrHelperStateFragment.class.getSimpleName();
    private CircleImageView help_user_icon;
    private TextView help_user_name;
    private TextView phone;
    private ListView listView;
    private List<HelperDesc.Data.BbxxEntity> mDatas = new ArrayList<>();
    private HelpStateAdapter mAdapter;
    TextView emptyTextview;
    private SwipeToLoadLayout swipeToLoadLayout;
    HelpedPerson.PoorEntity poorEntity;
    private String mType;
    /**
     * One-based number of the last page the server answered successfully; onLoadMore requests
     * currentpage + 1.
     */
    private int currentpage = 1;
    /**
     * Stays 0 until a page-1 refresh succeeds, so before that onLoadMore sees 1 < 0 as false and
     * disables load-more.
     */
    private int totalPages = 0;

    public static BaseFragmentV4 newInstance(HelpedPerson.PoorEntity poorEntity) {
        BaseFragmentV4 fragment = new MgrHelperStateFragment();
        Bundle args = new Bundle();
        args.putSerializable("person", poorEntity);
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

    @Override
    public void onRefresh() {
        // Hides any earlier "no data" or failure text so it isn't shown over the list while page 1
        // reloads.
        emptyTextview.setVisibility(View.GONE);
        getDatas(1, true);
    }

    /**
     * isRefresh is true only from onRefresh; only that path resets the list and total page count.
     */
    private void getDatas(final int page, final boolean isRefresh) {
        int uid = Integer.valueOf(poorEntity.getId());
        HelperInternet.doMgrHelperDesc(uid, page, new RCallback<HelperDesc>(mContext) {
            @Override
            public void success(HelperDesc helperDesc) {
                // Both spinners stop on every successful answer, whether or not it carries data.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                currentpage = page;
                if (helperDesc != null && helperDesc.getData() != null) {
                    HelperDesc.Data.PkryEntity pk = helperDesc.getData().getPkry();
                    // An empty image URL falls back to the bundled default avatar instead of
                    // asking the image loader to load nothing.
                    if (TextUtils.isEmpty(pk.getImage())) {
                        help_user_icon.setImageResource(R.drawable.unlogin_avator);
                    } else {
                        ToolImage.getImageLoader().displayImage(pk.getImage(), help_user_icon);
                    }
                    help_user_name.setText(pk.getName());
                    phone.setText(pk.getPhone());
                    List<HelperDesc.Data.BbxxEntity> datas = helperDesc.getData().getBbxx();
                    // A page-1 refresh clears the old entries and re-enables load-more, because
                    // reaching the last page earlier may have disabled it.
                    if (page == 1 && isRefresh) {
                        currentpage = page;
                        totalPages = helperDesc.getData().getPagecount();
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
                    // Example: with pagecount 3, once page 3 arrives currentpage is 3 and equals
                    // totalPages, so load-more is turned off.
                    if (totalPages == currentpage) {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(mContext, R.string.loading_failed);
                // The failure text replaces the list only when nothing is shown and no later page
                // has loaded; otherwise only the toast appears.
                if ((mDatas == null || mDatas.size() == 0) && currentpage == 1) {
                    emptyTextview.setText(R.string.loading_failed);
                    emptyTextview.setVisibility(View.VISIBLE);
                }
                // Whichever spinner started the failed request is stopped, so the layout can
                // accept the next pull or scroll.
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
        // Example: with currentpage 2 and totalPages 3, page 3 is requested after 1000 ms.
        // currentpage is read when the Runnable runs, not when it is posted.
        if (currentpage < totalPages) {
            swipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas(currentpage + 1, false);
                }
            }, 1000);
        } else {
            // No pages remain, so the spinner just started is stopped and further load-more
            // gestures are blocked.
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.mgr_fragment_common_listview;
    }

    @Override
    public void initView(View view) {
        emptyTextview = (TextView) view.findViewById(R.id.empty_textview);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        listView = (ListView) view.findViewById(R.id.swipe_target);
        help_user_icon = (CircleImageView) view.findViewById(R.id.help_user_icon);
        help_user_name = (TextView) view.findViewById(R.id.help_user_name);
        phone = (TextView) view.findViewById(R.id.phone);
        // The adapter shares mDatas, which getDatas clears and appends to in place.
        mAdapter = new HelpStateAdapter(mContext, mDatas, R.layout.item_help_state_layout);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Start loading more once the list rests at its very bottom
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Loading more starts only when the last row is visible and the list can't
                    // scroll any further down.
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
        // Posted, so the refresh starts from the view's message queue after initView has returned
        // and the listeners above are set.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }
}
