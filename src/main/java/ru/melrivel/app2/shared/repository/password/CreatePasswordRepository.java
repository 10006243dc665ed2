/*
 * Declares changing the password from a new password and a token, completing with no value on
 * success.
 */
package ru.melrivel.app2.shared.repository.password;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface CreatePasswordRepository {

    @NotNull
    Completable changePassword(@NotNull String password, @NotNull String token);
}
