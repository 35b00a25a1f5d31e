// Stand-in for the push service's client: not rebuilt; the handler for a tap on a notification that the service showed.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * The stand-in shows no notifications of its own, so nothing taps one; the app overrides
 * dealWithCustomAction.
 */
public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
