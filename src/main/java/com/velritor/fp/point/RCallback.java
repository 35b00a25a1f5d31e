package com.velritor.fp.point;

import android.app.Activity;
import android.os.Build;

import com.velritor.fp.util.Utils;

import java.io.IOException;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Retrofit 回调，Activity 销毁后不再回调
 *
 * @param <T>
 */
public abstract class RCallback<T> implements Callback<T> {

    /**
     * A null activity is treated as cancelled, so no callback is ever delivered.
     */
    private Activity activity;

    /**
     * @param context
     */
    public RCallback(Activity context) {
        this.activity = context;
    }

    /**
     * The body is passed on only while the activity is alive; otherwise the response is dropped
     * silently. An HTTP error status goes to onFailure instead, as a failed call does.
     */
    @Override
    public final void onResponse(Response<T> response, Retrofit retrofit) {
        if (!response.isSuccess()) {
            onFailure(new IOException("HTTP " + response.code() + " " + response.message()));
            return;
        }
        if (!isCancle())
            success(response.body());
    }

    /**
     * 判断Activity是否销毁
     *
     * @return
     */
    public boolean isCancle() {
        // Activity.isDestroyed() needs API 17, so it is only called above 16.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return true;
            }
        } else {
            if (activity == null || activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onFailure(Throwable t) {
        // The exception is always handled here, even when failure() is skipped because the
        // activity is gone.
        Utils.handleException(t);
        if (!isCancle())
            failure(t);
    }

    public abstract void success(T callRet);

    public abstract void failure(Throwable t);

}
