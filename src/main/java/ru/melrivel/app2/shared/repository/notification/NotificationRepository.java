package ru.melrivel.app2.shared.repository.notification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Feed;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3NotificationSettingsResponse;

/**
 * Handles subscriptions, notification settings and the notification feed.
 */
public interface NotificationRepository {

    @NotNull
    Observable<Object> getSubscribtions(@NotNull HashMap<String, String> params);

    /**
     * Id, email and phone are all optional, while the token is required.
     */
    @NotNull
    Observable<Object> deleteSubscribtion(@Nullable Integer id, @Nullable String email, @Nullable String phone, @NotNull String token);

    @NotNull
    Single<List<ApiV3NotificationSettingsResponse>> getNotificationSettings();

    /**
     * The keys and values of settings are integers; their meaning is set by the settings response.
     */
    @NotNull
    Completable sendNotificationSettings(@NotNull Map<Integer, Integer> settings);

    /**
     * Достает ленту уведомлений
     *
     * @param pageSize количество уведомлений на странице
     * @param lastId   идентификатор последнего уведомления в списке
     * @param listKey  ключ последнего элемента списка
     */
    @NotNull
    Single<ApiV3BaseResponse<ApiV3Feed>> getFeed(int pageSize, int lastId, int listKey);
}
