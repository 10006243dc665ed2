package session;

public interface TimeListener {
    void onDone();

    /**
     * Receives two sessions in a single callback.
     */
    void onResult(Session2 first, Session2 second);
}
