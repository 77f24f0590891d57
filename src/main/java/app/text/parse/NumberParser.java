/*
 * Turns strings into numbers without throwing: each converter starts from zero and keeps it when
 * parsing fails. isEmptyOrZero treats blank input, or input that is zero within a small tolerance,
 * as empty.
 */
package app.text.parse;

import android.text.TextUtils;

/**
 * 数字转化
 * 避免当字符串不是数字的时候导致报错
 */
public class NumberParser {


    /**
     * 判断是否为空 或者为0
     *
     * @return 若参数为空或者输出是0等则返回true  否则false
     */
    public static boolean isEmptyOrZero(String content) {
        // Only ASCII spaces are removed, so " 0 " counts as zero; null becomes empty and returns
        // true.
        if (content != null)
            content = content.replaceAll(" ", "");
        else
            content = "";

        if (TextUtils.isEmpty(content)) {
            return true;
        }
        double num = 0;
        try {
            num = Double.valueOf(content);
        } catch (Exception e) {
            // Non-numeric text such as "abc" is neither empty nor zero, so it gives false.
            return false;
        }
        // Tolerance check: "0.000001" gives true, "0.0001" gives false.
        return Math.abs(num) < 0.00001;
    }


    /**
     * 确保必定输出Double数字
     */
    public static Double toDouble(String str) {
        Double outcome = 0.0;
        try {
            // A null input or text like "1a" throws, and 0.0 is returned.
            outcome = Double.valueOf(str);
        } catch (Exception e) {
        }
        return outcome;
    }

    /**
     * 确保必定输出Float数字
     */
    public static Float toFloat(String str) {
        Float outcome = 0f;
        // Null or empty returns 0 at once; other bad text falls to the catch.
        if (str == null || str.length() <= 0) {
            return outcome;
        }
        try {
            outcome = Float.valueOf(str);
        } catch (Exception e) {
        }
        return outcome;
    }

    /**
     * 确保必定输出Integer数字
     */
    public static Integer toInteger(String str) {
        Integer outcome = 0;
        try {
            // Integer.valueOf does not trim, so " 5", "2.5" or a value outside the int range all
            // give 0.
            outcome = Integer.valueOf(str);
        } catch (Exception e) {
        }
        return outcome;
    }

    /**
     * 确保必定输出Long数字
     */
    public static Long toLong(String str) {
        Long outcome = 0L;
        try {
            outcome = Long.valueOf(str);
        } catch (Exception e) {
        }
        return outcome;
    }
}
