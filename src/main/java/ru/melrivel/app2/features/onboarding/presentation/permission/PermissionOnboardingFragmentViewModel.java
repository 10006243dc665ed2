package ru.melrivel.app2.features.onboarding.presentation.permission;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.onboarding.presentation.base.BaseOnboardingFragmentViewModel;

/**
 * View model for the permission step.
 */
public interface PermissionOnboardingFragmentViewModel extends BaseOnboardingFragmentViewModel {

    /**
     * Tells the screen whether the permission can still be requested directly.
     */
    @NotNull
    LiveData<Boolean> getCanCallForPermission();

    /**
     * Emits Unit as a bare signal to show the system settings for the permission.
     */
    @NotNull
    LiveData<Unit> getShowPermissionSettingsRequest();

    void onRequestPermissionClick();
}
