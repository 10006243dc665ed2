/*
 * Single-method callback that hands one String result to its receiver.
 */
package app.callback;

public interface StringCallback {
    void onResult(String str);
}
