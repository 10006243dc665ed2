/*
 * Keeps one SingleFactory in a final field for callers to reach.
 */
package app.wrapper;

import app.file.load.SingleFactory;

public final class DelegateHolder {
    public final SingleFactory delegate;

    public DelegateHolder(SingleFactory delegate) {
        this.delegate = delegate;
    }
}
