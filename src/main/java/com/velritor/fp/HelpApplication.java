/*
 * Holds the process-wide application object, reachable through getInstance once onCreate has run,
 * and routes session data (uid, token, username, current user) through the SaveInstance store
 * rather than its own fields. onCreate wires Umeng push with two handlers: one for notification
 * custom actions, and one that replays custom messages on the main thread. It then starts the push
 * service and the share and update configuration. exit tears down user data, push, the image
 * cache, the database and the services before killing the process, and backToLogin sends the user
 * to LoginActivity after a toast.
 */
package com.velritor.fp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.core.library.MApplication;
import com.core.library.tools.ToolImage;
import com.core.library.tools.ToolToast;
import com.bratetra.sharelibrary.config.ShareConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.update.UpdateConfig;
import com.velritor.fp.activity.LoginActivity;
import com.velritor.fp.data.User;
import com.velritor.fp.db.DatabaseHelper;
import com.velritor.fp.service.LocationService;
import com.velritor.fp.service.VelritorService;
import com.velritor.fp.util.MessageSkipUtil;
import com.velritor.fp.util.store.SaveInstance;

import java.util.List;

public class HelpApplication extends MApplication {

    private static HelpApplication application;
    public List<String> mCookie;
    public int uid;
    public PushAgent mPushAgent;
    public SaveInstance msaveInstance;
    private AMapLocation mapLocation;

    public List<String> getmCookie() {
        return mCookie;
    }

    public void setmCookie(List<String> mCookie) {
        this.mCookie = mCookie;
    }

    public int getUid() {
        return msaveInstance.getUid();
    }

    public void setUid(int uid) {
        msaveInstance.setUid(uid, true);
    }

    public String getToken() {
        return msaveInstance.getToken();
    }

    public void setToken(String token) {
        msaveInstance.setToken(token, true);
    }

    /**
     * Logged-in status means a user object is stored; a token or uid alone does not count.
     */
    public boolean isLogined() {
        return msaveInstance.getUserInfo() != null;
    }

    public String getUsername() {
        return msaveInstance.getUsername();
    }

    public void setUsername(String username) {
        msaveInstance.setUsername(username, true);
    }

    public User getmCurrentUser() {
        return msaveInstance.getUserInfo();
    }

    public void setmCurrentUser(User mCurrentUser) {
        msaveInstance.setUserInfo(mCurrentUser, true);
    }

    public static HelpApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before getCacheFile, which dereferences the static application field; a call
        // to it before this assignment would throw NullPointerException.
        application = this;
        HelpApplication.getCacheFile();
        // Every session getter and setter dereferences msaveInstance, so none of them may run
        // before this assignment.
        msaveInstance = SaveInstance.getInstance();
        mPushAgent = PushAgent.getInstance(this);
        //设置消息正文点击的 行为接口
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        //设置消息的 行为处理
        mPushAgent.setMessageHandler(messageHandler);
        startPushService();
        ShareConfig.config();
        UpdateConfig.setDebug(false);


    }

    @Override
    public void backToLogin() {
        ToolToast.showShort("请先登陆！");
        Intent intent = new Intent(application, LoginActivity.class);
        // The application object is not an Activity, so starting an activity from it needs a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * 退出应用，清除用户信息
     */

    public void cleanUser() {
        // mCookie is cleared in place, so any holder of the same list reference obtained through
        // getmCookie also sees it empty.
        msaveInstance.reset();
        if (mCookie != null)
            mCookie.clear();
    }

    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            MessageSkipUtil.notificationCustomerAction(context, msg.extra);
        }
    };
    UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {

            // Posted to the main looper so the parsing and tracking below run on the UI thread
            // whichever thread delivered the message.
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A message with no extra payload is reported as dismissed; one with extras is
                    // handed to MessageSkipUtil and reported as clicked.
                    if (msg.extra == null || msg.extra.size() <= 0) {
                        //点击后消失
                        UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                    } else {
                        MessageSkipUtil.doParseCustomer(context, msg);
                        //点击后打开
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                    }
                }
            });
        }

    };

    public AMapLocation getMapLocation() {
        return mapLocation;
    }

    public String getLocalAddress() {
        // Falls back to fixed text when no location has been set yet.
        return mapLocation != null ? mapLocation.getAddress() : "定位失败";
    }

    public void setMapLocation(AMapLocation mapLocation) {
        this.mapLocation = mapLocation;
    }

    @Override
    public void exit() {
        // killProcess comes last because no statement after it would run; every step before it
        // releases something the process holds.
        cleanUser();
        mPushAgent.disable();
        ToolImage.clearCache();
        ToolImage.getImageLoader().destroy();
        DatabaseHelper.getHelper(this).close();
        stopPushService();
        stopLocationService();
        removeAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    public static String getCacheFile() {
        return application.getCacheDir().getAbsolutePath();
    }

    public void startPushService() {
        Intent intent = new Intent(this, VelritorService.class);
        // setFlags replaces all intent flags with this one constant, so it is the only flag the
        // service receives.
        intent.setFlags(VelritorService.FLAG_UPLOAD_DEVICE_TOKE);
        startService(intent);
    }

    private void stopPushService() {
        Intent intent = new Intent(this, VelritorService.class);
        stopService(intent);
    }

    private void stopLocationService() {
        Intent mIntent = new Intent(this, LocationService.class);
        stopService(mIntent);
    }


}
