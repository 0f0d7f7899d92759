package cn.com.elromex.newenergy.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size of a cache folder and its text for the settings screen.
 */
public class AppDataUtils {

    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    /** Bytes as KB, MB, GB or TB with two decimals, e.g. 2048 gives "2.00KB". */
    public static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
