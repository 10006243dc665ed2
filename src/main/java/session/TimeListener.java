/*
 * Callback with a completion signal and a result carrying two Session values.
 */
package session;

public interface TimeListener {
    void onDone();

    void onResult(Session first, Session second);
}
