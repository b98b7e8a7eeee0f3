/*
 * Subtracts two doubles exactly by doing the work in BigDecimal.
 */
package com.calbevik.common.util;

import java.math.BigDecimal;

/**
 * 精确计算
 */
public class ArithmeticUtils {

    /**
     * 精确减法
     */
    public static double sub(double v1, double v2) {
        // Going through Double.toString makes 0.3 minus 0.1 give 0.2 rather than
        // 0.19999999999999998.
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
