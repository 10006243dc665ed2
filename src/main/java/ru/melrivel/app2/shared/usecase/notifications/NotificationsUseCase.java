/*
 * Covers notification settings, subscriptions, the notification feed and push-token registration
 * through RxJava types. Settings are read as a list and written back as an integer map.
 * Subscription calls emit untyped Observables.
 */
package ru.melrivel.app2.shared.usecase.notifications;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Feed;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3NotificationSettingsResponse;

public interface NotificationsUseCase {

    @NotNull
    Single<List<ApiV3NotificationSettingsResponse>> getNotificationSettings();

    /**
     * Subscribes using a string map of fields; the untyped Observable leaves parsing to the
     * caller.
     */
    @NotNull
    Observable<Object> getSubscribtion(@NotNull HashMap<String, String> data);

    /**
     * Only type must be non-null; id, action_type and source_click may each be null.
     */
    @NotNull
    Observable<Object> deleteSubscribtion(@Nullable Integer id, @Nullable String action_type, @Nullable String source_click, @NotNull String type);

    /**
     * Sends the settings as an integer-keyed map of integer values, and only completion or an
     * error comes back.
     */
    @NotNull
    Completable sendNotificationSettings(@NotNull Map<Integer, Integer> settings);

    /**
     * Fetches one feed page of the given size.
     */
    @NotNull
    Single<ApiV3BaseResponse<ApiV3Feed>> getFeed(int access_token, int page, int limit);

    /**
     * Re-sends this device's push token (platform, token) through the subscription call, so the
     * signed-in user gets the device's notifications.
     */
    @NotNull
    Observable<Object> patchPushTokenObsolete(@NotNull Pair<String, String> token);
}
