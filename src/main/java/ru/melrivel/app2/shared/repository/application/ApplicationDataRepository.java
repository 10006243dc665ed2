/*
 * Declares a synchronous lookup of the application's package name as a non-null string.
 */
package ru.melrivel.app2.shared.repository.application;

import org.jetbrains.annotations.NotNull;

public interface ApplicationDataRepository {
    @NotNull
    String getPackageName();
}
