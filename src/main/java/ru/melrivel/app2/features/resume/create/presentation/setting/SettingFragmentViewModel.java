/*
 * Pairs each of four hide toggles with a Boolean LiveData getter and a boolean callback, and adds
 * a VisibilitySetting getter with a selection callback. Save takes no arguments, so the toggled
 * values must be held by the implementation until it is called.
 */
package ru.melrivel.app2.features.resume.create.presentation.setting;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.resume.VisibilitySetting;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface SettingFragmentViewModel extends BaseViewModel {

    @NotNull
    LiveData<Boolean> getHiddenFullName();

    void onHiddenFullName(boolean hidden);

    @NotNull
    LiveData<Boolean> getHiddenBirthdate();

    void onHiddenBirthdate(boolean hidden);

    @NotNull
    LiveData<Boolean> getHiddenContacts();

    void onHiddenContacts(boolean hidden);

    @NotNull
    LiveData<Boolean> getHiddenLastWork();

    void onHiddenLastWork(boolean hidden);

    @NotNull
    LiveData<VisibilitySetting> getVisibility();

    /**
     * Accepts null, unlike the boolean toggles, so a missing selection can reach the
     * implementation.
     */
    void onVisibilitySelected(@Nullable VisibilitySetting visibilitySetting);

    void save();
}
