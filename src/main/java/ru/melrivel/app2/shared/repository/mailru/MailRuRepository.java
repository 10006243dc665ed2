/*
 * Declares loading a MailRuUser from an access token as a Single; NoSuchAlgorithmException is
 * thrown by the call itself, before any Single is returned.
 */
package ru.melrivel.app2.shared.repository.mailru;

import io.reactivex.Single;

import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.auth.MailRuUser;

public interface MailRuRepository {

    @NotNull
    Single<MailRuUser> loadUserInfo(@NotNull String accessToken) throws NoSuchAlgorithmException;
}
