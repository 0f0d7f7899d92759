/*
 * Arithmetic on doubles and number formatting done through BigDecimal to avoid binary rounding
 * errors.
 */
package cn.com.elromex.newenergy.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * <dl>
 * <dt>DoubleUtils double工具类</dt>
 * </dl>
 */
public class DoubleUtils {
    /****************************** double类型数据运算  *********************/
    /**
     * 乘
     *
     * @param valueOne
     * @param valueTwo
     * @return
     */
    public static double mul(double valueOne, double valueTwo) {
        // Double.toString turns 0.1 into the decimal "0.1", so mul(0.1, 3) gives 0.3 instead of
        // 0.30000000000000004; NaN or infinity throws here, outside the try.
        BigDecimal b1 = new BigDecimal(Double.toString(valueOne));
        BigDecimal b2 = new BigDecimal(Double.toString(valueTwo));
        try {
            double a = b1.multiply(b2).doubleValue();
            return a;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 除
     *
     * @param valueOne
     * @param valueTwo
     * @param scale    保留小数点位数（舍去多余位数）
     * @return
     */
    public static double div(double valueOne, double valueTwo, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(valueOne));
        BigDecimal b2 = new BigDecimal(Double.toString(valueTwo));
        try {
            // ROUND_DOWN truncates, so div(2, 3, 2) is 0.66, not 0.67; dividing by zero throws
            // ArithmeticException, which is caught and turned into 0.
            return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 保留两位小数
     * @param data
     * @return
     */
    public static String decimalTwoPlaces(String data) {
        // DecimalFormat rounds half-even by default, so "2.345" becomes "2.34" and "2.355" becomes
        // "2.36"; a non-numeric or null data throws, since there is no catch.
        DecimalFormat df = new DecimalFormat("0.00");
        BigDecimal bigDecimal = new BigDecimal(data);
        return  df.format(bigDecimal);
    }
}
