package app.state;

import app.functions.Function0;

import app.core.Unit;

/**
 * Registers a no-argument callback returning Unit.
 */
public interface Listener {
    void addListener(Function0<Unit> function0);
}
