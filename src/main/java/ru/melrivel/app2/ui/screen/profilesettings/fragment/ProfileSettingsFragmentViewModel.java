/*
 * Declares the profile settings screen's view model. It has commands for saving the edited
 * profile, logging out, preparing to send data and starting social authorisation. It has LiveData
 * for the profile, notification settings, the saved and logged-out flags, a mail intent, an OAuth
 * link and a channel string.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.profile.DataProfile;
import ru.melrivel.app2.components.models.social.DataSocialNetwork;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;
import ru.melrivel.app2.ui.screen.profilesettings.fragment.item.NotificationItemData;

public interface ProfileSettingsFragmentViewModel extends BaseViewModel {

    void preparingToSendData(boolean isShow);

    void openSocialAuthorisationPage(@NotNull DataSocialNetwork type);

    /**
     * Takes all editable fields in one call. Only birthday may be null, and notification choices
     * arrive as an Integer-to-Integer map.
     */
    void saveSettings(
            @NotNull String lastName,
            @NotNull String firstName,
            @NotNull String middleName,
            @Nullable Date birthday,
            @NotNull String email,
            @NotNull String phrase,
            boolean isPublic,
            @NotNull Map<Integer, Integer> notifyType
    );

    /**
     * Пользователь осуществил клик на кнопку выхода
     */
    void logoutClicked();

    @NotNull
    LiveData<List<NotificationItemData>> getNotificationSettings();

    @NotNull
    LiveData<Boolean> isSaved();

    @NotNull
    LiveData<DataProfile> getProfile();

    @NotNull
    LiveData<Intent> getMailIntent();

    @NotNull
    LiveData<String> getOAuthLink();

    @NotNull
    LiveData<String> getHonorChannel();

    @NotNull
    LiveData<Boolean> isLogOut();
}
