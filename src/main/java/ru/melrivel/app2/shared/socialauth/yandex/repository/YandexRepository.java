/*
 * Fetches Yandex user data for a string argument as an RxJava Single that emits once or fails.
 */
package ru.melrivel.app2.shared.socialauth.yandex.repository;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.socialauth.yandex.models.YandexUserData;

public interface YandexRepository {
    @NotNull
    Single<YandexUserData> getAuthDataYandex(@NotNull String str);
}
