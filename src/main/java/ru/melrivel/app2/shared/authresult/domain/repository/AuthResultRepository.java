/*
 * Contract for storing a Boolean result that can be set, read as nullable, or cleared.
 */
package ru.melrivel.app2.shared.authresult.domain.repository;

import org.jetbrains.annotations.Nullable;

public interface AuthResultRepository {
    void clearAuthResult();

    @Nullable
    Boolean getAuthResult();

    void setAuthResult(boolean z);
}
