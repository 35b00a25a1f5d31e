package com.bratetra.sharelibrary.config;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareConfig {

    /**
     * Sets up the platforms the app shares to: WeChat friends and WeChat moments. Called once from
     * the application's onCreate.
     */
    public static void config() {
        PlatformConfig.configure(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}
