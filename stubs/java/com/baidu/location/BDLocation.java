// Stand-in for the Baidu location SDK's fix (a device, not rebuilt).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;

    private final double latitude;
    private final double longitude;
    private final String city;

    public BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /**
     * Radius, coordinate type, location type, country and direction are fixed here, while the SDK
     * reports each fix's own values.
     */
    public float getRadius() { return 10f; }

    public String getCoorType() { return "bd09ll"; }

    public int getLocType() { return TypeGpsLocation; }

    public String getAddrStr() { return city; }

    public String getCountry() { return "中国"; }

    public String getProvince() { return ""; }

    public String getCity() { return city; }

    public String getDistrict() { return ""; }

    public String getStreet() { return ""; }

    public String getAdCode() { return ""; }

    public String getTown() { return ""; }

    public float getDirection() { return 0f; }
}
