/*
 * Ties an RxJava subscriber to an Activity: a progress dialog, if enabled, shows in onStart and
 * closes in onError or onCompleted, and the subclass's success and failure run only while
 * checkCallback reports the Activity alive.
 */
package com.velritor.fp.point;

import android.app.Activity;
import android.os.Build;

import com.velritor.fp.data.BaseBean;
import com.velritor.fp.util.Utils;
import com.velritor.fp.view.dialog.ProgressDialog;

import rx.Subscriber;

/**
 * RxJava 回调，友好提示
 *
 */
public abstract class CommonSubscriber<T extends BaseBean> extends Subscriber<T> {

    private Activity mContext;

    private ProgressDialog dialog;

    /**
     * 默认弹出加载框
     *
     * @param context
     */
    public CommonSubscriber(Activity context) {
        this(context, true);
    }

    /***
     * 可以选择弹出加载框
     *
     * @param context
     * @param showLoading
     */
    public CommonSubscriber(Activity context, boolean showLoading) {
        this.mContext = context;
        this.showLoading = showLoading;
        // The dialog exists only when showLoading is true, and every show or dismiss below checks
        // the same flag first.
        if (showLoading)
            dialog = new ProgressDialog(context);
    }

    private boolean showLoading;

    @Override
    public final void onStart() {
        super.onStart();
        if (showLoading)
            dialog.show();
    }

    /**
     * onNext leaves the dialog open; it closes only in onCompleted or onError.
     */
    @Override
    public final void onNext(T baseBen) {
        if (!checkCallback())
            success(baseBen);
    }

    /**
     * 检查是否需要回调
     *
     * @return
     */
    public boolean checkCallback() {
        // isDestroyed needs API 17, so it is checked only above JELLY_BEAN (API 16); older systems
        // rely on the null and isFinishing checks alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
                return true;
            }
        } else {
            if (mContext == null || mContext.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onError(Throwable e) {
        if (showLoading)
            dialog.dismiss();
        // Runs even when the Activity is gone and failure is skipped.
        Utils.handleException(e);
        if (!checkCallback())
            failure(e);
    }

    @Override
    public final void onCompleted() {
        if (showLoading)
            dialog.dismiss();
    }

    public abstract void success(T callRet);

    public abstract void failure(Throwable t);

}
