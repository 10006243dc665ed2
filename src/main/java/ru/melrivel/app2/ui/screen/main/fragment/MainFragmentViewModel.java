/*
 * Declares the main screen's view model. It exposes LiveData for authorization data, deep links,
 * bottom bar visibility, new-notification and new-profile flags, navigation events, the NPS
 * prompt, the rating feedback message and the logout event. It also exposes the commands the
 * screen calls to start checks, open profile or auth, and handle navigation.
 */
package ru.melrivel.app2.ui.screen.main.fragment;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.auth.DataAuthInfo;
import ru.melrivel.app2.shared.applink.DeepLinkData;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface MainFragmentViewModel extends BaseViewModel {

    @NotNull
    LiveData<Unit> getShowRatingFeedbackSuccessMessage();

    @NotNull
    LiveData<DeepLinkData> getOnDeepLinkDataChange();

    @NotNull
    LiveData<DataAuthInfo> getAuthorizationData();

    @NotNull
    LiveData<Boolean> getShowBottomBar();

    @NotNull
    LiveData<Boolean> getHasNewNotificationsData();

    @NotNull
    LiveData<Integer> getNavEventData();

    @NotNull
    LiveData<Boolean> getHasNewProfileData();

    @NotNull
    LiveData<Boolean> getNpsShow();

    @NotNull
    LiveData<Boolean> getUserLoggetOutEvent();

    /**
     * The getter and setter pair holds hasInitAuthData as plain state instead of passing it
     * through LiveData.
     */
    boolean getHasInitAuthData();

    void setHasInitAuthData(boolean hasInitAuthData);

    /**
     * Writes go through this method as a plain boolean, and reads come back through the
     * getShowBottomBar LiveData.
     */
    void setShowBottomBar(boolean showBottomBar);

    void checkNewNotifications();

    void resetNavEventData();

    void profileOpened();

    void showAuth();

    void checkProfileData();

    void setIsLoading(boolean isLoading);

    /**
     * A deep link to the vacancy search arrived while another tab is selected.
     */
    void doOnDeepLinkDataChangeToVacancySearchScreen();

    /**
     * Emits the current navigation as an Integer, separately from the event stream in
     * getNavEventData.
     */
    @NotNull
    LiveData<Integer> getCurrentNavigation();

}
