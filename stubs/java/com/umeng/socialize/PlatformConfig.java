// Stand-in for the share service's platform setup: not rebuilt; records which platforms the app set up.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class PlatformConfig {

    private static final Set<SHARE_MEDIA> configured =
            Collections.synchronizedSet(EnumSet.noneOf(SHARE_MEDIA.class));

    public static void configure(SHARE_MEDIA... platforms) {
        Collections.addAll(configured, platforms);
    }

    static boolean isConfigured(SHARE_MEDIA platform) {
        return platform != null && configured.contains(platform);
    }
}
