// Stand-in for the Baidu navigation SDK's truck settings (a navigation engine, not rebuilt).
package com.baidu.navisdk.adapter.struct;

public class BNTruckInfo {
    public final int truckUsage;
    public final String plate;
    public final int axlesNumber;
    public final int emissionLimit;
    public final float length;
    public final float weight;
    public final float loadWeight;
    public final int plateType;
    public final int powerType;
    public final int truckType;
    public final float height;
    public final float width;

    private BNTruckInfo(Builder b) {
        truckUsage = b.truckUsage;
        plate = b.plate;
        axlesNumber = b.axlesNumber;
        emissionLimit = b.emissionLimit;
        length = b.length;
        weight = b.weight;
        loadWeight = b.loadWeight;
        plateType = b.plateType;
        powerType = b.powerType;
        truckType = b.truckType;
        height = b.height;
        width = b.width;
    }

    public static class Builder {
        private int truckUsage;
        private String plate;
        private int axlesNumber;
        private int emissionLimit;
        private float length;
        private float weight;
        private float loadWeight;
        private int plateType;
        private int powerType;
        private int truckType;
        private float height;
        private float width;

        public Builder truckUsage(int v) { truckUsage = v; return this; }

        public Builder plate(String v) { plate = v; return this; }

        public Builder axlesNumber(int v) { axlesNumber = v; return this; }

        public Builder emissionLimit(int v) { emissionLimit = v; return this; }

        public Builder length(float v) { length = v; return this; }

        public Builder weight(float v) { weight = v; return this; }

        public Builder loadWeight(float v) { loadWeight = v; return this; }

        public Builder plateType(int v) { plateType = v; return this; }

        public Builder powerType(int v) { powerType = v; return this; }

        public Builder truckType(int v) { truckType = v; return this; }

        public Builder height(float v) { height = v; return this; }

        public Builder width(float v) { width = v; return this; }

        public BNTruckInfo build() {
            return new BNTruckInfo(this);
        }
    }
}
