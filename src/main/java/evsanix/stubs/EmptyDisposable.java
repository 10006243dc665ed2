/*
 * Implements the DivKit Disposable, with close forwarding to the static Disposable.Q.
 */
package evsanix.stubs;

import com.yandex.div.core.Disposable;

public final class EmptyDisposable implements Disposable {
    @Override
    public final void close() {
        Disposable.Q();
    }
}
