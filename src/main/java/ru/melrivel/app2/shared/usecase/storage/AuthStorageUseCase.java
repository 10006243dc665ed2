package ru.melrivel.app2.shared.usecase.storage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.token.DataApiV3Token;

/**
 * Storage for authorization state: the v3 token, the v4 token and the current user ID. Each save
 * completes without a value, and each load emits an Optional that may be empty.
 */
public interface AuthStorageUseCase {

    /**
     * Сохранить токен авторизации для ApiV3
     *
     * @param token - токен или null, в случае завершения авторизации
     * @return - Completable
     */
    @NotNull
    Completable saveApiV3Token(@Nullable DataApiV3Token token);

    /**
     * Загрузить токен авторизации для ApiV3
     *
     * @return Single - пустой Optional трактуется, как отсутствие токена
     */
    @NotNull
    Single<Optional<DataApiV3Token>> loadApiV3Token();

    /**
     * Сохранить токен авторизации для ApiV4
     *
     * @param token - токен или null, в случае завершения авторизации
     * @return - Completable
     */
    @NotNull
    Completable saveApiV4Token(@Nullable String token);

    /**
     * Загрузить токен авторизации для ApiV4
     *
     * @return Single - пустой Optional трактуется, как отсутствие токена
     */
    @NotNull
    Single<Optional<String>> loadApiV4Token();

    /**
     * Сохранить ID текущего авторизованого пользователя
     *
     * @param id - идентификатор пользователя
     * @return - Completable
     */
    @NotNull
    Completable saveUserId(@NotNull String id);

    /**
     * Загрузить ID текущего авторизованого пользователя
     *
     * @return Single - пустой Optional трактуется, как отсутствие пользователя
     */
    @NotNull
    Single<Optional<String>> loadUserId();

}
