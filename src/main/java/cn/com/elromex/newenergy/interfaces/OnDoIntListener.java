/*
 * Callback that passes one int position to the implementer.
 */
package cn.com.elromex.newenergy.interfaces;

public interface OnDoIntListener {

    void doSomething(int postion);

}
