/*
 * Supplies a non-null String through its single invoke method.
 */
package ru.melrivel.app2.components.services.providers;

import org.jetbrains.annotations.NotNull;

public interface UUIDProvider {

    @NotNull
    String invoke();
}
