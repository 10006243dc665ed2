/*
 * Retrofit service issuing a single GET to the api path. All of its inputs go into the URL as
 * query parameters, and the response body is parsed as a list of user info records.
 */
package ru.melrivel.app2.components.network.service;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.melrivel.app2.components.network.model.mailru.MailUserInfoResponse;

public interface MailRuApi {
    /**
     * The int secure parameter is always appended, because a primitive cannot be null and so is
     * never omitted.
     */
    @GET("api")
    @NotNull
    Single<List<MailUserInfoResponse>> userInfo(@NotNull @Query("app_id") String appId,
                                                @NotNull @Query("method") String method,
                                                @NotNull @Query("session_key") String sessionToken,
                                                @NotNull @Query("sig") String signature,
                                                @Query("secure") int secure);
}
