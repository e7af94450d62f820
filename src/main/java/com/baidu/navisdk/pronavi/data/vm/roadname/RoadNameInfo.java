package com.baidu.navisdk.pronavi.data.vm.roadname;

/** The road's type and level; type -1 or 0 means none to show. */
public final class RoadNameInfo {
    private final int type;
    private final int level;

    public RoadNameInfo(int type, int level) {
        this.type = type;
        this.level = level;
    }

    public int getType() { return type; }

    public int getLevel() { return level; }
}
