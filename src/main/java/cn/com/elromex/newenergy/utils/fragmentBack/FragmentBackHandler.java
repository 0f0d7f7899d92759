package cn.com.elromex.newenergy.utils.fragmentBack;

/**
 * A fragment that may use the back key itself; it returns true when it did.
 */
public interface FragmentBackHandler {
    boolean onBackPressed();
}
