package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Registers a callback that takes no input and returns Unit.
 */
public interface LiveResultRegistrar {
    void observe(Function0<Unit> function0);
}
