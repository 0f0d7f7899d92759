/*
 * Answers a single question, whether a value counts as empty: null, or a zero-length string,
 * array, collection, map or Android sparse container. The type checks run in order and the first
 * match decides. Any other object, including 0 or false, is reported as not empty. The class
 * cannot be instantiated and is used only through its static methods.
 */
package cn.com.elromex.newenergy.utils;

import android.os.Build;
import android.support.v4.util.SimpleArrayMap;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * <dl>
 * <dt>EmptyUtils 判断是否为空工具类</dt>
 * </dl>
 */
public class EmptyUtils {

    private EmptyUtils() {
        // Throwing here also blocks instantiation through reflection, not only through normal
        // code.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断是否为空
     *
     * @param o
     * @return
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        } else {
            // Emptiness is length zero, so a string of only spaces is not empty.
            if (o instanceof CharSequence && o.toString().length() == 0) {
                return true;
            } else if (o.getClass().isArray() && Array.getLength(o) == 0) {
                return true;
            } else if (o instanceof Collection && ((Collection) o).isEmpty()) {
                return true;
            } else if (o instanceof Map && ((Map) o).isEmpty()) {
                return true;
            } else if (o instanceof SimpleArrayMap && ((SimpleArrayMap) o).isEmpty()) {
                return true;
            } else if (o instanceof SparseArray && ((SparseArray) o).size() == 0) {
                return true;
            } else if (o instanceof SparseBooleanArray && ((SparseBooleanArray) o).size() == 0) {
                return true;
            } else if (o instanceof SparseIntArray && ((SparseIntArray) o).size() == 0) {
                return true;
            } else if (Build.VERSION.SDK_INT >= 18 && o instanceof SparseLongArray && ((SparseLongArray) o).size() == 0) {
                return true;
            } else if (o instanceof LongSparseArray && ((LongSparseArray) o).size() == 0) {
                return true;
            } else if (Build.VERSION.SDK_INT >= 16 && o instanceof LongSparseArray && ((LongSparseArray) o).size() == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否不为空
     *
     * @param o
     * @return
     */
    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
