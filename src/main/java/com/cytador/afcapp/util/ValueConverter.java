/*
 * Turns vehicle attributes from display labels into integer codes, and scales sizes and weights,
 * using exact string matches and BigDecimal products. The label parsers return a fixed fallback
 * for null or unknown input instead of failing.
 */
package com.cytador.afcapp.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class ValueConverter {
    public static int parseAxleCount(String axleCount) {
        if ("1轴".equals(axleCount)) {
            return 1;
        }
        if ("2轴".equals(axleCount)) {
            return 2;
        }
        if ("3轴".equals(axleCount)) {
            return 3;
        }
        if ("4轴".equals(axleCount)) {
            return 4;
        }
        if ("5轴".equals(axleCount)) {
            return 5;
        }
        if ("6轴".equals(axleCount)) {
            return 6;
        }
        if ("6轴以上".equals(axleCount)) {
            // The last axle label maps to 7, while any unmatched label, null included, falls back
            // to 6.
            return 7;
        }
        return 6;
    }

    public static int parseColor(String color) {
        if ("蓝色".equals(color)) {
            return 2;
        }
        if ("黄色".equals(color)) {
            return 1;
        }
        if ("绿色".equals(color)) {
            return 3;
        }
        if ("黑色".equals(color)) {
            return 4;
        }
        if ("白色".equals(color)) {
            return 5;
        }
        // Unknown colours, and null, map to 0.
        return 0;
    }

    public static int parseNationalStandard(String standard) {
        if ("国一".equals(standard)) {
            return 1;
        }
        if ("国二".equals(standard)) {
            return 2;
        }
        if ("国三".equals(standard)) {
            return 3;
        }
        if ("国四".equals(standard)) {
            return 4;
        }
        if ("国五".equals(standard)) {
            return 5;
        }
        if ("国六".equals(standard)) {
        }
        // The sixth label and any unmatched input both end here with 6.
        return 6;
    }

    public static int scaleHeight(int value) {
        // Multiplies by ten, so 35 becomes 350. If the product exceeds int range, intValue keeps
        // only the low 32 bits.
        return new BigDecimal(value).multiply(new BigDecimal(10)).intValue();
    }

    public static int scaleLength(int value) {
        return new BigDecimal(value).multiply(new BigDecimal(10)).intValue();
    }

    public static int parseLoadWeight(String value) {
        // isDigitsOnly rejects signs and decimal points, so "-5" and "2.5" return 0, while "15"
        // returns 15000.
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            return new BigDecimal(value).multiply(new BigDecimal(1000)).intValue();
        }
        return 0;
    }

    public static int parseFuelType(String value) {
        // Both labels here share code 1, which is also the fallback for unmatched input.
        if ("汽油".equals(value) || "天燃气".equals(value)) {
            return 1;
        }
        if ("柴油".equals(value)) {
            return 2;
        }
        if ("纯电".equals(value)) {
            return 3;
        }
        if ("混动".equals(value)) {
            return 4;
        }
        return 1;
    }

    public static int parseVehicleType(String value) {
        if ("微型".equals(value)) {
            return 1;
        }
        if ("轻型".equals(value)) {
            return 2;
        }
        if ("中型".equals(value)) {
            return 3;
        }
        if ("重型".equals(value)) {
        }
        // The fourth label and anything unmatched return 4.
        return 4;
    }

    public static int parseWeight(String value) {
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            return new BigDecimal(value).multiply(new BigDecimal(1000)).intValue();
        }
        return 0;
    }

    public static int scaleWidth(int value) {
        return new BigDecimal(value).multiply(new BigDecimal(10)).intValue();
    }
}
