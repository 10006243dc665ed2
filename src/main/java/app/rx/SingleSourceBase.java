/*
 * Abstract Maybe that keeps an upstream Maybe for operators such as MapSingle.
 */
package app.rx;

import io.reactivex.Maybe;

public abstract class SingleSourceBase<T, U> extends Maybe<U> {
    public final Maybe source;

    public SingleSourceBase(Maybe source) {
        this.source = source;
    }
}
