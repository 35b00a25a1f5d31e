/*
 * Keeps the Umeng push agent alive for the service's lifetime. onCreate obtains the agent and
 * turns off its debug mode and push check. A start intent whose flags equal
 * FLAG_UPLOAD_DEVICE_TOKE re-registers push through a disable-then-enable cycle. onDestroy
 * disables push again.
 */
package com.velritor.fp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.core.library.tools.ToolLog;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class VelritorService extends Service{

    /**
     * Compared against intent.getFlags(), not against an extra, so senders must set it with
     * setFlags.
     */
    public static final int FLAG_UPLOAD_DEVICE_TOKE=-1021;
    private PushAgent mPushAgent;
    private String areaName;
    private IUmengRegisterCallback mCallback=new IUmengRegisterCallback() {
        @Override
        public void onRegistered(String registrationId) {
            ToolLog.d("umeng", "device_token:"+registrationId);
        }
    };


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);
        mPushAgent.setPushCheck(false);
    }

    private void initYouMengPush(){
        // Disabling before enabling forces the agent through a fresh registration, even if it is
        // already enabled.
        mPushAgent.disable();
        mPushAgent.enable();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null){
            switch (intent.getFlags()){
                case FLAG_UPLOAD_DEVICE_TOKE:
                    initYouMengPush();
                    break;

                default:
                    break;
            }
        }
        // Intents with any other flags, or a null intent, fall through to the default start
        // behaviour.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        mPushAgent.disable();
        super.onDestroy();
    }
}
