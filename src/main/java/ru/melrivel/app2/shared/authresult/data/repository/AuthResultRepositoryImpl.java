/*
 * Keeps one in-memory result with three states: null on a new instance, then true or false after a
 * set, and null again after a clear.
 */
package ru.melrivel.app2.shared.authresult.data.repository;

import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.authresult.domain.repository.AuthResultRepository;

public final class AuthResultRepositoryImpl implements AuthResultRepository {
    @Nullable
    public Boolean authResult;

    @Override
    @Nullable
    public Boolean getAuthResult() {
        return this.authResult;
    }

    @Override
    public void setAuthResult(boolean authResult2) {
        // Boxes the primitive, so a stored false stays distinct from the null that means no
        // result.
        this.authResult = Boolean.valueOf(authResult2);
    }

    @Override
    public void clearAuthResult() {
        // Returns to the same null state a fresh instance starts in.
        this.authResult = null;
    }
}
