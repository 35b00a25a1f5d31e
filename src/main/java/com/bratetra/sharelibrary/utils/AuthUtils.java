/*
 * Wraps the UMShareAPI calls that start and remove a platform authorization, turning each into a
 * boolean. True means only that the call was made without throwing; the outcome of the
 * authorization itself arrives later through the listener.
 */
package com.bratetra.sharelibrary.utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AuthUtils {
    public static boolean auth(UMShareAPI shareApi, Activity activity, SHARE_MEDIA share_media, UMAuthListener listener) {
        boolean isSuccess = false;
        try {
            // A null shareApi, activity or listener skips the call and returns false, as does any
            // exception thrown by the call.
            if (null != shareApi && null != activity && null != listener) {
                shareApi.doOauthVerify(activity, share_media, listener);
                isSuccess = true;
            }
        } catch (Exception e) {
        }
        return isSuccess;
    }

    public static boolean deleteAuth(UMShareAPI shareApi,Activity activity, SHARE_MEDIA share_media, UMAuthListener listener) {
        boolean isSuccess = false;
        try {
            if (null != shareApi && null != activity && null != listener) {
                shareApi.deleteOauth(activity, share_media, listener);
                isSuccess = true;
            }
        } catch (Exception e) {
        }
        return isSuccess;

    }
}
