/*
 * Shows one news or policy item passed in through the "data" extra, fetches its full HTML body
 * from the server and lets a logged-in user toggle whether the item is collected. bindLayout
 * builds the header, initParms fills the title, time and collected icon from the extras, initView
 * sets the icon's click listener, and doBusiness prepares the web view and then requests the body.
 * The detail request and the collect request both use the id from mNewsData, so both depend on the
 * "data" extra having been read.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.tools.ToolToast;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.data.CollectionStatus;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.NewsData;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.HomeInternet;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.util.ToastUtil;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;

public class PolicyDetailActivity extends BaseTitleActivity {
    @Bind(R.id.title_tview)
    TextView titleTview;
    @Bind(R.id.time_tview)
    TextView timeTview;
    @Bind(R.id.content_tview)
    TextView contentTview;
    @Bind(R.id.webView)
    WebView webView;
    BaseStyleTitle mTitle;
    private int type = 0;
    private ProgressDialog progressDialog;
    /**
     * Item received as the "data" extra; its id keys the detail and collect requests, and its
     * status picks the first header icon.
     */
    private NewsData.InfoEntity mNewsData;

    @Override
    public int bindLayout() {
        // The header starts with the not-collected icon; initParms swaps it when the item's status
        // says it is already collected.
        mTitle = new BaseStyleTitle(this, "", getString(R.string.detail), R.drawable.policy_no_collect);
        this.addActivityHeader(mTitle);
        return R.layout.activity_policy_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            type = parms.getInt("type");
            mNewsData = (NewsData.InfoEntity) parms.getSerializable("data");
            // A null title or time becomes an empty string, so the text view shows blank.
            titleTview.setText(mNewsData.getTitle() == null ? "" : mNewsData.getTitle());
            timeTview.setText(mNewsData.getTime() == null ? "" : mNewsData.getTime());
            // Status "1" means the item is collected; any other value, including null, shows the
            // not-collected icon.
            if ("1".equals(mNewsData.getStatus())) {
                mTitle.rightImgView.setImageResource(R.drawable.policy_collected_icon);
            } else {
                mTitle.rightImgView.setImageResource(R.drawable.policy_no_collect);
            }
        }
    }

    @Override
    public void initView(View view) {
        mTitle.rightImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = HelpApplication.getInstance().getmCurrentUser();
                // With no logged-in user the click does nothing and no request is sent.
                if (user != null) {
                    String uid = "" + user.getId();
                    String type = "" + user.getType();
                    // Arguments are positional: the user id goes to uid and "2" to type.
                    doCollectionDatas(mNewsData.getId(), uid, "2", type);
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The settings are applied before the request, so the body is rendered with UTF-8 and
        // JavaScript once it arrives.
        initWeb();
        getNewsDetail();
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


    private void initWeb() {
        final WebSettings settings = this.webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        webView.setHorizontalScrollBarEnabled(false);// 去掉web界面的滚动条
        settings.setJavaScriptEnabled(true);
        // Setting a WebViewClient makes links open inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * 获取数据
     */
    private void getNewsDetail() {
        progressDialog = new ProgressDialog(getContext(), "正在获取数据");
        progressDialog.show();
        HomeInternet.doNewDetailt(mNewsData.getId(), new RCallback<CommonBean<NewsData.InfoEntity>>(getContext()) {
            @Override
            public void success(CommonBean<NewsData.InfoEntity> homeDataCommonBean) {
                // Dismissed first in both callbacks, so the dialog closes whether the request
                // succeeds or fails.
                progressDialog.dismiss();
                if (homeDataCommonBean != null && homeDataCommonBean.getData() != null) {
                    NewsData.InfoEntity datas = homeDataCommonBean.getData();
                    if (!TextUtils.isEmpty(datas.getContent())) {
                        // Non-empty content is loaded as an HTML page; empty or null content shows
                        // the fallback text view instead.
                        webView.loadData(datas.getContent(), "text/html; charset=UTF-8", null);
                    } else {
                        contentTview.setVisibility(View.VISIBLE);
                        contentTview.setText("没有数据");
                    }

                } else {
                    // Prefers the server's message; with no message it falls back to the generic
                    // load-failure string.
                    if (homeDataCommonBean != null && homeDataCommonBean.getMsg() != null) {
                        ToolToast.showShort(getContext(),
                                homeDataCommonBean.getMsg());
                    } else {
                        ToolToast.showShort(getContext(),
                                R.string.loading_data_failed);
                    }
                }


            }

            @Override
            public void failure(Throwable error) {
                progressDialog.dismiss();
                ToolToast.showShort(getContext(),
                        R.string.loading_data_failed);

            }
        });
    }

    /**
     * 收藏或取消收藏
     */
    private void doCollectionDatas(String id, String uid, String type, String utype) {
        // The request receives (id, "2", user id, user type), in that order.
        PersonInternet.doCollectOrCancle(id, type, uid, utype, new RCallback<CommonBean<CollectionStatus>>(getContext()) {

            @Override
            public void success(CommonBean<CollectionStatus> homeDataCommonBean) {
                if (homeDataCommonBean != null && homeDataCommonBean.getData() != null) {
                    CollectionStatus status = homeDataCommonBean.getData();
                    // Code "1" means the item is now collected and "2" means collection was
                    // cancelled; any other code changes neither the icon nor shows a toast.
                    if (status.getCode().equals("1")) {
                        //收藏成功
                        mTitle.rightImgView.setImageResource(R.drawable.policy_collected_icon);
                        ToastUtil.createToastConfig().toastShow(getContext(), "收藏成功");
                    } else if (status.getCode().equals("2")) {
                        //取消收藏成功
                        mTitle.rightImgView.setImageResource(R.drawable.policy_no_collect);
                        ToastUtil.createToastConfig().toastShow(getContext(), "取消收藏成功");
                    }

                } else {
                    // Same fallback as the detail request: the server message if there is one,
                    // otherwise a fixed failure text.
                    if (homeDataCommonBean != null && homeDataCommonBean.getMsg() != null) {
                        ToolToast.showShort(getContext(),
                                homeDataCommonBean.getMsg());
                    } else {
                        ToolToast.showShort(getContext(), "收藏操作失败");
                    }
                }


            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(getContext(), "收藏操作失败");
            }
        });
    }
}
