package com.velritor.fp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top edge that follows the page load and hides
 * when the page is done. A hosting context that implements OnTitleReceiveCallback is told each
 * page title.
 */
public class ProgressWebView extends WebView {

    /** Height of the progress bar in dp. */
    private static final int PROGRESS_HEIGHT_DP = 3;

    private final ProgressBar progressBar;

    public interface OnTitleReceiveCallback {
        void onTitleReceived(String title);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (PROGRESS_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        addView(progressBar);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (getContext() instanceof OnTitleReceiveCallback) {
                    ((OnTitleReceiveCallback) getContext()).onTitleReceived(title);
                }
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Keeps the progress bar at the top of the visible area while the page scrolls.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
