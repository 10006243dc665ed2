/*
 * Declares the view model for the signed-out profile screen: login and support clicks come in, and
 * a mail event, a channel string and a logged-in flag go out as LiveData.
 */
package ru.melrivel.app2.ui.screen.profileunauthorized;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface ProfileUnauthorizedViewModel extends BaseViewModel {

    void onLoginClick();

    void onSupportClick(final boolean hasSupportNumber);

    @NotNull
    LiveData<Unit> getMailIntent();

    @NotNull
    LiveData<String> getHonorChannel();

    @NotNull
    LiveData<Boolean> isLoginUser();
}
