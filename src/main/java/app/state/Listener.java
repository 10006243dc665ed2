/*
 * Contract for registering a no-argument callback that returns Unit.
 */
package app.state;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface Listener {
    void addListener(Function0<Unit> function0);
}
