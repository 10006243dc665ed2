/*
 * Retrofit GET to /info asking for JSON without the OpenID identity; the string argument becomes
 * the Authorization header, and the body is parsed into YandexUserData.
 */
package ru.melrivel.app2.shared.socialauth.yandex.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Header;

import ru.melrivel.app2.shared.socialauth.yandex.models.YandexUserData;

public interface YandexCloudService {
    @NotNull
    @GET("/info?format=json&with_openid_identity=false")
    Single<YandexUserData> getAuthDataYandex(@Header("Authorization") @NotNull String str);
}
