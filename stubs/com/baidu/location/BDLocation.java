// Stand-in for Baidu location SDK: one location result; with no fix the type is 62 and city/province are null.
package com.baidu.location;

public class BDLocation {
    int locType = 62;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    String province;
    String city;

    /** 61 = GPS fix, 161 = network fix, 62 = no location. */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
