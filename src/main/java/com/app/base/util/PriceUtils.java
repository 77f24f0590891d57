package com.app.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic without binary rounding errors (prices come in hundredths and are shown in
 * yuan), and the text shown for an amount.
 */
public class PriceUtils {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Rounded half up to 2 decimals.
     */
    public static double divide(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The amount rounded to 2 decimals, e.g. 19.9 → "19.9", 25 → "25.0".
     */
    public static String format(double value) {
        return String.valueOf(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue());
    }
}
