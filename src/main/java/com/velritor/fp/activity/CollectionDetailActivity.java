/*
 * Shows one collected news item: the title and time come from the NewsData.InfoEntity passed in
 * the start bundle, and the body is fetched from the server by that entity's id. initParms fills
 * the header fields, then doBusiness configures the WebView before sending the request, so the
 * callback loads HTML into a ready view. Non-empty content goes to the WebView, empty content
 * reveals a no-data message in contentTview, and errors appear as toasts. A progress dialog covers
 * the request and is dismissed on either outcome.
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
import com.velritor.fp.R;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.NewsData;
import com.velritor.fp.internet.HomeInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;

/**
 * 资讯详情
 */
public class CollectionDetailActivity extends BaseTitleActivity {
    @Bind(R.id.title_tview) TextView titleTview;
    @Bind(R.id.time_tview) TextView timeTview;
    @Bind(R.id.content_tview) TextView contentTview;
    @Bind(R.id.webView) WebView webView;

    /**
     * Read from the "type" bundle entry, and 0 when the entry is absent.
     */
    private int type = 0;
    BaseStyleTitle mTitle;
    private ProgressDialog progressDialog;
    private NewsData.InfoEntity mNewsData;

    @Override public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", getString(R.string.detail), "");
        addActivityHeader(mTitle);
        return R.layout.activity_info_detail;
    }

    @Override public void initParms(Bundle parms) {
        if (parms != null) {
            type = parms.getInt("type");
            mNewsData=(NewsData.InfoEntity)parms.getSerializable("data");

            titleTview.setText(mNewsData.getTitle()==null?"":mNewsData.getTitle());
            timeTview.setText(mNewsData.getTime()==null?"":mNewsData.getTime());
        }
    }

    @Override public void initView(View v) {
    }

    @Override public void doBusiness(Context mContext) {
        initWeb();
        getNewsDetail();
    }

    @Override public void resume() {
    }

    @Override public void destroy() {

    }

    @Override public void handleMessage(Message msg) {

    }


    /**
     * 初始化Web
     */
    private void initWeb() {
        WebSettings ws = webView.getSettings();
        // The encoding is set before any content loads, so pages that name no charset of their own
        // decode as UTF-8.
        ws.setDefaultTextEncodingName("utf-8");
        webView.setHorizontalScrollBarEnabled(false);
        // 启用JAVASCRIPT变量
        ws.setJavaScriptEnabled(true);
        // A default WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * 请求数据
     */
    private void getNewsDetail() {
        progressDialog = new ProgressDialog(getContext(), "正在获取数据");
        progressDialog.show();

        HomeInternet.doNewDetailt(mNewsData.getId(), new RCallback<CommonBean<NewsData.InfoEntity>>(getContext()) {
            @Override
            public void success(CommonBean<NewsData.InfoEntity> homeDataCommonBean) {
                progressDialog.dismiss();
                // There are three outcomes: usable data, a server message to show, or the generic
                // loading-failed toast when neither is present.
                if (homeDataCommonBean != null && homeDataCommonBean.getData()!= null) {
                    NewsData.InfoEntity datas = homeDataCommonBean.getData();
                    // Content is loaded as an HTML string, with its charset named in the MIME
                    // type.
                    if (!TextUtils.isEmpty(datas.getContent())) {
                        String repContent = datas.getContent();
                        webView.loadData(repContent, "text/html; charset=UTF-8", null);
                    } else {
                        contentTview.setVisibility(View.VISIBLE);
                        contentTview.setText("没有数据");
                    }
                } else if (homeDataCommonBean != null && homeDataCommonBean.getMsg() != null) {
                    ToolToast.showShort(CollectionDetailActivity.this.getContext(), homeDataCommonBean.getMsg());
                } else {
                    ToolToast.showShort(CollectionDetailActivity.this.getContext(), R.string.loading_data_failed);
                }
            }

            @Override
            public void failure(Throwable error) {
                // A network or parsing failure still dismisses the dialog before the toast, so it
                // does not stay on screen.
                progressDialog.dismiss();
                ToolToast.showShort(CollectionDetailActivity.this.getContext(), R.string.loading_data_failed);
            }
        });
    }

}
