/*
 * Contract that accepts PendingOperation objects through a single add method.
 */
package ru.melrivel.app2.components.navigation.pending;

import org.jetbrains.annotations.NotNull;

public interface PendingInteractor {

     void addOperation(@NotNull PendingOperation operation);
}
