// Stand-in for the share service's sign-in client: not rebuilt; a sign-in or its removal reports back to its
// listener on the main looper, with an error for a platform the app did not set up.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, listener);
    }

    private static void answer(final SHARE_MEDIA platform, final UMAuthListener listener) {
        final boolean configured = PlatformConfig.isConfigured(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (configured) {
                    listener.onComplete(platform);
                } else {
                    listener.onError(platform, new IllegalStateException("platform not set up: " + platform));
                }
            }
        });
    }
}
