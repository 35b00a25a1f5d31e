/*
 * Only one location request exists at a time, held in mProxy. init releases any earlier proxy
 * before it starts a new request. The first AMapLocation callback may store the fix, and it always
 * releases the proxy, so each later fix needs another init.
 */
package com.velritor.fp.util;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.velritor.fp.HelpApplication;

/**
 * Keeps the application's location current: init asks for one fix and hands it to
 * HelpApplication.setMapLocation; destoryLocation cancels a request still waiting.
 */
public class LocationTool implements AMapLocationListener {

    private LocationManagerProxy mProxy;

    public void init() {
        // Running this first means a repeated init never leaves an older proxy still delivering to
        // this listener.
        destoryLocation();
        mProxy = LocationManagerProxy.getInstance(HelpApplication.getInstance());
        mProxy.requestLocationData("lbs", -1, 10, this);
    }

    public void destoryLocation() {
        if (mProxy != null) {
            mProxy.removeUpdates(this);
            mProxy.destroy();
            mProxy = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix with either coordinate exactly 0 leaves the stored location unchanged, but the
        // proxy is still released below.
        if (aMapLocation != null && aMapLocation.getLongitude() != 0 && aMapLocation.getLatitude() != 0) {
            HelpApplication.getInstance().setMapLocation(aMapLocation);
        }
        destoryLocation();
    }

    /**
     * The platform Location callback is left empty; only AMapLocation results are used.
     */
    @Override
    public void onLocationChanged(Location location) {
    }
}
