/*
 * Multiplies through each double's decimal text, so 0.1 times 3 gives 0.3 rather than
 * 0.30000000000000004.
 */
package com.privimex.lscx.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money.
 */
public class ArithmeticUtils {

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
