package app.navigation;

import Kc.a_2;
import wc.q_2;

/**
 * Registers a callback that takes no input and returns q_2.
 */
public interface LiveResultRegistrar {
    void observe(a_2<q_2> function0);
}
