// Stand-in for the share service's sign-in callback: not rebuilt.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMAuthListener {

    void onComplete(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);
}
