/*
 * Declares callbacks for receiving a subscription, each item, an error and completion.
 */
package reactive;

public interface Subscriber<T> {
    void onError(Throwable error);

    void onComplete();

    void onSubscribe(Subscription subscription);

    void onNext(T item);
}
