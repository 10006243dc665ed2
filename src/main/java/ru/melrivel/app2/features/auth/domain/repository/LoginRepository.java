/*
 * Defines the domain-side contract for login. Each method takes plain strings or entities and
 * returns an RxJava result, keeping transport models out of the callers. A typical flow is
 * tryLogin first, then codeSend, then codeLogin or codeRegister; a password login goes through
 * login instead.
 */
package ru.melrivel.app2.features.auth.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.auth.domain.entity.login.CodeConfirmedEntity;
import ru.melrivel.app2.features.auth.domain.entity.login.CodeSentEntity;
import ru.melrivel.app2.features.auth.domain.entity.login.LoginRequestEntity;
import ru.melrivel.app2.features.auth.domain.entity.login.LoginResponseEntity;
import ru.melrivel.app2.features.auth.domain.entity.login.TryLoginResponse;

public interface LoginRepository {

    /**
     * Only newPassword is required; oldPassword and passwordRecovery may be null.
     */
    @NotNull
    Completable changePassword(@NotNull String newPassword, @Nullable String oldPassword, @Nullable Boolean passwordRecovery);

    @NotNull
    Single<CodeConfirmedEntity> codeLogin(@NotNull String login, @NotNull String code);

    @NotNull
    Single<CodeConfirmedEntity> codeRegister(@NotNull String login, @NotNull String code);

    /**
     * Captcha may be null when none was requested.
     */
    @NotNull
    Single<CodeSentEntity> codeSend(@NotNull String login, @Nullable String captcha);

    @NotNull
    Single<LoginResponseEntity> login(@NotNull LoginRequestEntity loginRequestEntity);

    /**
     * The response tells the caller which path to take next.
     */
    @NotNull
    Single<TryLoginResponse> tryLogin(@NotNull String login);
}
