/*
 * Callback pair: success receives a result and a message, error receives only a message.
 */
package cn.com.elromex.newenergy.interfaces;

public interface OnSuccessAndErrorListener {

    void onSuccess(String result, String msg);

    void onError(String msg);
}
