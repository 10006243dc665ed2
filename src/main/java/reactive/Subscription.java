/*
 * Declares requesting n more items, counted as a long, and cancelling.
 */
package reactive;

public interface Subscription {
    void request(long n);

    void cancel();
}
