package com.bratetra.sharelibrary.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMediaObject;

public class ShareUtils {

    /**
     * Shares title, content, url and media to platform; the result reaches listener. A null or
     * empty url and a null media are left out of the share.
     */
    public static void doUMshare(String title, String content, String url, Activity activity,
                                 SHARE_MEDIA platform, UMediaObject media, UMShareListener listener) {
        ShareAction action = new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(listener)
                .withTitle(title)
                .withText(content);
        if (!TextUtils.isEmpty(url)) {
            action.withTargetUrl(url);
        }
        if (media != null) {
            action.withMedia(media);
        }
        action.share();
    }
}
