/*
 * Gathers access to app configuration: a synchronous hardware id getter and two asynchronous v4
 * settings requests. One request is for app settings and one for general settings, and each has
 * its own request and response types.
 */
package ru.melrivel.app2.shared.repository.settings;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppSettingsRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SettingsRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AppSettingsResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SettingsResponse;

public interface SettingsAppRepository {

    /**
     * Возвращает HID
     */
    @NotNull
    String getHardwareID();

    @NotNull
    Single<ApiV4AppSettingsResponse> getAppSettings(@NotNull ApiV4AppSettingsRequest request);

    @NotNull
    Single<ApiV4SettingsResponse> getSettings(@NotNull ApiV4SettingsRequest request);

}
