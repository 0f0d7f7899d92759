/*
 * Stand-in for androidx viewbinding's ViewBinding, which the served data-binding runtime 9.5.0
 * implements and which no registry serves.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
