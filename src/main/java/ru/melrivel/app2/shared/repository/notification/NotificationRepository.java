/*
 * Declares the notification network calls (subscriptions, settings and the paged feed) and adds
 * two default methods that translate between the raw settings API and the profile settings models.
 * getSettings turns the list from getNotificationSettings into display items plus the ids switched
 * on. save turns screen items into the integer status map that sendNotificationSettings takes, so
 * implementations only supply the abstract calls.
 */
package ru.melrivel.app2.shared.repository.notification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Feed;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3NotificationSettingsResponse;
import ru.melrivel.app2.features.profile.settings.domain.entity.NotificationItemData;

import app.profile.settings.ProfileNotificationsSettingsState;
import notificationmodel.NotificationSettingItem;

public interface NotificationRepository {

    @NotNull
    Observable<Object> getSubscribtions(@NotNull HashMap<String, String> params);

    @NotNull
    Observable<Object> deleteSubscribtion(@Nullable Integer id, @Nullable String email, @Nullable String phone, @NotNull String token);

    @NotNull
    Single<List<ApiV3NotificationSettingsResponse>> getNotificationSettings();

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

    /**
     * The notification settings as the profile settings show them: every setting, and the ids of
     * those that are on (status 1).
     */
    @NotNull
    default Single<ProfileNotificationsSettingsState> getSettings() {
        // An empty settings list gives empty items and an empty selection, and an error from
        // getNotificationSettings passes through map unchanged.
        return getNotificationSettings().map(settings -> {
            List<NotificationItemData> notifications = new ArrayList<>();
            Set<Integer> selected = new HashSet<>();
            for (ApiV3NotificationSettingsResponse setting : settings) {
                notifications.add(new NotificationItemData(setting.getName(), setting.getId()));
                // Only a status of exactly 1 counts as on; for example, ids 5, 6 and 7 with
                // statuses 1, 0 and 2 select only 5.
                if (setting.getStatus() == 1) {
                    selected.add(setting.getId());
                }
            }
            return new ProfileNotificationsSettingsState(notifications, selected);
        });
    }

    /**
     * Saves each setting as on (1) or off (0).
     */
    @NotNull
    default Completable save(@NotNull List<NotificationSettingItem> items) {
        // Keyed by id, so a later item with a duplicate id overwrites the earlier one's status.
        Map<Integer, Integer> settings = new HashMap<>();
        for (NotificationSettingItem item : items) {
            // Mirrors the status 1 test in getSettings; for example, items (3, on) and (4, off)
            // give {3=1, 4=0}.
            settings.put(item.getId(), item.isEnabled() ? 1 : 0);
        }
        // The map is built as soon as save is called, before anyone subscribes to the returned
        // Completable.
        return sendNotificationSettings(settings);
    }
}
