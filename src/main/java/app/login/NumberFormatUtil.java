/*
 * Formats a double without a trailing .0 when it holds a whole value, so 10.0 gives "10" and 10.5
 * gives "10.5".
 */
package app.login;

// 数字格式化
public class NumberFormatUtil {

    // 整数值去掉小数部分输出，否则原样输出，比如：NumberFormatUtil.format(10.0000); 结果：10
    public static String format(double num) {
        double roundNum = Math.round(num);
        if (roundNum - num == 0) {  //整数类型
            long total = (long) num;
            return String.valueOf(total);
        } else {    //小数类型
            return String.valueOf(num);
        }
    }
}
