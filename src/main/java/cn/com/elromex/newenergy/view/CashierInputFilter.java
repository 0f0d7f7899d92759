package cn.com.elromex.newenergy.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a money field a valid amount of yuan: digits with one point, at most two decimals, no
 * leading zeros, and no more than MAX_VALUE.
 */
public class CashierInputFilter implements InputFilter {
    private static final double MAX_VALUE = 100000;
    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (result.equals(".")) {
            return "0.";
        }
        if (!result.matches("(0|[1-9]\\d*)(\\.\\d{0," + DECIMALS + "})?") || Double.parseDouble(result) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
