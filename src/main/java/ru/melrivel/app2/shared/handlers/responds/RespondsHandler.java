/*
 * Gives the set of viewed response ids as Longs, with a reset method.
 */
package ru.melrivel.app2.shared.handlers.responds;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface RespondsHandler {

    @NotNull
    Set<Long> getViewedResponds();

    void reset();
}
