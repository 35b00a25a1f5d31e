// Stand-in for the map service's location fix: not rebuilt; a plain android Location with an address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String address;

    AMapLocation(String provider, double latitude, double longitude, String address) {
        super(provider);
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
