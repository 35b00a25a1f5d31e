// Stand-in for the update service's client: not rebuilt; every check answers "no update" (status 1) to the
// listener on the main looper.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UmengUpdateAgent {

    /** The status a check reports when there is no newer version. */
    private static final int STATUS_NO_UPDATE = 1;

    private static volatile UmengUpdateListener listener;

    /**
     * Whether an offered update pops up its dialog by itself; the stand-in offers none.
     */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    /**
     * Whether checks wait for Wi-Fi; the stand-in checks nothing over the network.
     */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        final UmengUpdateListener target = listener;
        if (UpdateConfig.debug) {
            Log.d("UmengUpdateAgent", "check: no update");
        }
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onUpdateReturned(STATUS_NO_UPDATE, null);
            }
        });
    }

    /**
     * Shows the dialog of an offered update. The stand-in never offers one (its checks answer
     * with no response), so there is nothing to show.
     */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
