// Stand-in for the Baidu navigation SDK's route node (a navigation engine, not rebuilt).
package com.baidu.navisdk.adapter;

/**
 * Unlike the SDK's node, this stub takes no coordinate type or description; only latitude,
 * longitude and name are kept.
 */
public class BNRoutePlanNode {
    private final double latitude;
    private final double longitude;
    private final String name;

    private BNRoutePlanNode(Builder b) {
        latitude = b.latitude;
        longitude = b.longitude;
        name = b.name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private String name;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(this);
        }
    }
}
