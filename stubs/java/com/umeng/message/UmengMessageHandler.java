// Stand-in for the push service's client: not rebuilt; the handler that a delivered message reaches.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Receives the messages that PushAgent delivers. Every message the stand-in delivers is a custom
 * message, so handleMessage passes it on to dealWithCustomMessage.
 */
public class UmengMessageHandler {

    public void handleMessage(Context context, UMessage msg) {
        dealWithCustomMessage(context, msg);
    }

    /**
     * Does nothing here; the app overrides it.
     */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
