// Stands in for com.core.library.base.BaseActivity of an outside library that no registry serves:
// a support-library FragmentActivity with a fixed set-up order and a handler for its messages.
package com.core.library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.core.library.MApplication;

import butterknife.ButterKnife;

/**
 * onCreate sets the layout from bindLayout, binds the butterknife views, then runs initView with
 * the window's content view, initParms with the intent's extras (an empty Bundle when there are
 * none; the app's screens fill the views that initView found there) and doBusiness. onResume and
 * onDestroy call resume and destroy. Messages sent to baseHandler arrive in handleMessage on the
 * main thread.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Handler baseHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseActivity.this.handleMessage(msg);
        }
    };

    public abstract int bindLayout();

    public abstract void initParms(Bundle parms);

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    public abstract void resume();

    public abstract void destroy();

    public abstract void handleMessage(Message msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof MApplication) {
            ((MApplication) getApplication()).addActivity(this);
        }
        setContentView(bindLayout());
        ButterKnife.bind(this);
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        initView(content.getChildCount() > 0 ? content.getChildAt(0) : content);
        Bundle extras = getIntent().getExtras();
        initParms(extras != null ? extras : new Bundle());
        doBusiness(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
    }

    @Override
    protected void onDestroy() {
        destroy();
        // Delayed messages must not reach a screen that is gone.
        baseHandler.removeCallbacksAndMessages(null);
        if (getApplication() instanceof MApplication) {
            ((MApplication) getApplication()).removeActivity(this);
        }
        super.onDestroy();
    }

    /**
     * This activity, for the callers that take an Activity or a Context.
     */
    public Activity getContext() {
        return this;
    }
}
