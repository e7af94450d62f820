/*
 * Holds one process-wide route-planning departure time, either the clock time or a copy set by the
 * caller, plus an optional pair of times. setTime stores clones and marks the state customized.
 * While it is not customized, getTime and getTimePair refresh from the clock through reset, so the
 * time follows now and the pair is null. getInstance creates the instance lazily, with no locking.
 */
package com.baidu.navisdk.util.common;

import com.baidu.navisdk.model.datastruct.RoutePlanTime;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * @Title: RoutePlanTimeManager.java
 * @Package com.baidu.navisdk.util.common
 * @Description: 路线规划时间的管理
 */
public class RoutePlanTimeManager {
    private static RoutePlanTimeManager instance;
    /**
     * True only after setTime gets a non-null time; reset clears it.
     */
    private boolean customized = false;

    /**
     * 行程出发时间
     */
    private RoutePlanTime time = new RoutePlanTime(0, 0, true);

    /**
     * 自定义的一对路线规划时间，未设置时为 null
     */
    private androidx.core.util.Pair<RoutePlanTime, RoutePlanTime> timePair;

    /**
     * A snapshot taken at creation or in reset; getHour and getMinute read it and do not advance
     * on their own.
     */
    private Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

    private RoutePlanTimeManager() {
    }

    public static RoutePlanTimeManager getInstance() {
        if (instance == null)
            instance = new RoutePlanTimeManager();
        return instance;
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public RoutePlanTime getTime() {
        // Calls on an uncustomized manager return the same object, updated to the current hour and
        // minute.
        if (!customized) {
            reset();
        }
        return time;
    }

    public androidx.core.util.Pair<RoutePlanTime, RoutePlanTime> getTimePair() {
        if (!customized) {
            reset();
        }
        return timePair;
    }

    public boolean isCustomized() {
        return customized;
    }

    /**
     * Refills the current time object in place with the time now and leaves its valid flag unchanged.
     */
    public void reset() {
        customized = false;
        // A new Calendar is needed because an existing one keeps its fixed moment.
        calendar = Calendar.getInstance(TimeZone.getDefault());
        time.setHour(getHour());
        time.setMinute(getMinute());

        timePair = null;
    }

    public void setTime(RoutePlanTime time,
            androidx.core.util.Pair<RoutePlanTime, RoutePlanTime> timePair) {

        if (time == null) {
            reset();
            return;
        }

        customized = true;
        // Cloning means later changes to the caller's object do not reach the stored time, and
        // setValid edits the copy.
        this.time = time.clone();

        if (timePair == null) {
            this.timePair = null;
        } else {
            this.timePair = new androidx.core.util.Pair<RoutePlanTime, RoutePlanTime>(
                    timePair.first != null ? timePair.first.clone() : null,
                    timePair.second != null ? timePair.second.clone() : null);
        }
    }

    public void setValid(boolean isValid) {
        // Acts on whichever object is held now, the clock-based one or the clone from setTime, and
        // a later reset keeps this flag.
        time.setValid(isValid);
    }
}
