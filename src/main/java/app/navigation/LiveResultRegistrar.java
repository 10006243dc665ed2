package app.navigation;

import kotlin.jvm.functions.Function0;
import wc.q_2;

/**
 * Registers a callback that takes no input and returns q_2.
 */
public interface LiveResultRegistrar {
    void observe(Function0<q_2> function0);
}
