/*
 * Forwards invalidations to the observed composition when that composition can handle them.
 * Anything it ignores, or cannot take, is appended to the shared InvalidationScope's list and
 * reported as SCHEDULED, so this method never returns IGNORED. Read recording and clearing are
 * deliberately no-ops.
 */
package app.compose;

import androidx.compose.runtime.InvalidationResult;

import composition.CompositionHandle;
import composition.InvalidationHandler;
import composition.InvalidationScope;
import composition.ScopeRecord;

import java.util.Collection;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class InvalidationObserver implements InvalidationHandler {

    public final CompositionHandle observable;
    public final InvalidationScope scope;

    public InvalidationObserver(CompositionHandle observable, InvalidationScope scope) {
        this.observable = observable;
        this.scope = scope;
    }

    @Override
    public final void recordRead(Object value) {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final InvalidationResult invalidate(ScopeRecord invalidation, Object instance) {
        // Delegation happens only when the observable also implements InvalidationHandler.
        // Otherwise result is null and falls through to IGNORED.
        InvalidationResult result = this.observable instanceof InvalidationHandler handler ? handler.invalidate(invalidation, instance) : null;
        if (result == null) {
            result = InvalidationResult.IGNORED;
        }

        // Invalidations the observed composition ignores are queued here instead.
        if (result == InvalidationResult.IGNORED) {
            InvalidationScope scope = this.scope;
            // CollectionsKt.plus returns a new list, so the scope's field is replaced rather than
            // mutated. Pairs keep arrival order at the end.
            scope.invalidations = CollectionsKt.plus((Collection) scope.invalidations, new Pair<>(invalidation, instance));
            result = InvalidationResult.SCHEDULED;
        }
        return result;
    }
}
