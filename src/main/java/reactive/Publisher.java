/*
 * Declares a source that accepts a Subscriber of T or of any supertype of T.
 */
package reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
