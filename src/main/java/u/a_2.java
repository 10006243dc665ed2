package u;

/**
 * Callback for the result of an activity launch.
 *
 * @param <O> type of the output
 */
public interface a_2<O> {
    /**
     * Called with the result of the request
     */
    void onActivityResult(O result);
}
