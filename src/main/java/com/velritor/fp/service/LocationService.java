/*
 * Runs AMap location requests inside a background service and stores a usable fix on the
 * application object. onCreate starts a first request, and a start intent carrying the
 * request-location flag sets needSendLocation and restarts the request with a 1000 ms interval.
 * onLocationChanged reads that flag: when it is set, the first fix with nonzero coordinates ends
 * the request, stops the service and stores the fix; when it is clear, the request is ended and
 * the result is dropped.
 */
package com.velritor.fp.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.core.library.base.BaseService;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.config.Constant;
import com.velritor.fp.util.LocationTool;

public class LocationService extends BaseService implements AMapLocationListener {

    private LocationManagerProxy mAMapLocationManager; // 定位的请求类
    /**
     * Read by startLocate to pick the interval and by onLocationChanged to decide whether a fix is
     * kept; it is cleared once a fix is stored.
     */
    private boolean needSendLocation;
    private LocationTool mTool=null;
    @Override
    public void onCreate() {
        super.onCreate();
        startLocate();//第一开启定位
        mTool=new LocationTool();
        mTool.init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            switch (intent.getFlags()) {
                case Constant.VLAUE.FLAG_REQUEST_LOCATION:
                    needSendLocation = true;
                    // The flag must be set before this call, because startLocate reads it to
                    // choose the 1000 ms interval.
                    startLocate();
                    break;
            }
        }
        // START_STICKY lets the system restart the service with a null intent, which the null
        // check above skips.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocate();
        mTool.destoryLocation();
        mTool=null;
    }

    /**
     * 开始进行定位
     */
    private void startLocate() {
        // Ending any earlier manager first keeps only one listener registered, so repeated start
        // commands do not stack requests.
        destroyLocate();
        mAMapLocationManager = LocationManagerProxy.getInstance(getApplicationContext());
        // The interval is 1000 ms while a fix is wanted and -1 otherwise; 10 is the minimum
        // distance.
        mAMapLocationManager.requestLocationData("lbs", needSendLocation ? 1000 : -1, 10, this);
    }

    /**
     * 停止定位
     */
    private void stopLocate() {
        if (mAMapLocationManager != null)
            mAMapLocationManager.removeUpdates(this);
    }

    /**
     * 销毁定位
     */
    private void destroyLocate() {
        stopLocate();
        // Updates are removed before destroy, and the field is nulled so a second call does
        // nothing.
        if (mAMapLocationManager != null) {
            mAMapLocationManager.destroy();
            mAMapLocationManager = null;
        }
    }

    /**
     * 保存定位结果
     * @param location
     */
    private void sendLocationChangedBroad(AMapLocation location) {
        HelpApplication.getInstance().setMapLocation(location);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (needSendLocation) {
            // A fix with a zero longitude or latitude is ignored, and the request keeps running
            // until a nonzero one arrives.
            if (aMapLocation != null && aMapLocation.getLongitude() != 0 && aMapLocation.getLatitude() != 0) {
                needSendLocation = false;

                //只执行一次便会停止服务；
                destroyLocate();
                stopSelf();

                //保存定位信息
                sendLocationChangedBroad(aMapLocation);
            }
        } else {
            destroyLocate();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

}
