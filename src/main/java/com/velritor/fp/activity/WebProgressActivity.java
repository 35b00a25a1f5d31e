/*
 * Screen that shows a web page whose address comes from the "url" intent extra. bindLayout adds a
 * title bar showing the setting string and returns the layout. initView sets the bound WebView to
 * UTF-8 text, vertical-only scroll bars and JavaScript. doBusiness then loads the address.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.velritor.fp.R;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.ProgressWebView;

public class WebProgressActivity extends BaseTitleActivity implements ProgressWebView.OnTitleReceiveCallback{

	@Bind(R.id.advert_detail_webview)
	WebView webview;

	BaseStyleTitle mTitle;

	final String mimeType = "text/html";
	final String encoding = "UTF-8";

	@Override
	public int bindLayout() {
		mTitle = new BaseStyleTitle(this, "", getString(R.string.setting));
		addActivityHeader(mTitle);
		return R.layout.activity_advert_detail;
	}

	@Override
	public void initParms(Bundle parms) {

	}

	@Override
	public void initView(View view) {

		WebSettings webSettings = webview.getSettings();  
		webSettings.setDefaultTextEncodingName("utf-8");
		webview.setHorizontalScrollBarEnabled(false);//水平不显示
		webview.setVerticalScrollBarEnabled(true); //垂直显示
		webview.getSettings().setJavaScriptEnabled(true);
		// This client returns true for every link navigation, so a link tapped inside the page is
		// consumed and the WebView stays on the current page.
		webview.setWebViewClient(new WebViewClient());

	}

	@Override
	public void onTitleReceived(String title) {
	}

	@Override
	public void doBusiness(Context mContext) {
		webview.loadUrl(getIntent().getStringExtra("url"));
		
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

	//Web视图
	private class WebViewClient extends android.webkit.WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This only defers to the superclass, so Back closes the activity rather than stepping
		// back through the page history.
		return super.onKeyDown(keyCode, event);
	}
}
