/*
 * Declares the view model for the onboarding location screen, which exposes the chosen city as
 * LiveData and handles change and confirm clicks besides the shared back, close and next handlers.
 */
package ru.melrivel.app2.features.onboarding.presentation.location;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity;
import ru.melrivel.app2.features.onboarding.presentation.base.BaseOnboardingFragmentViewModel;

public interface LocationOnboardingFragmentViewModel extends BaseOnboardingFragmentViewModel {

    @NotNull
    LiveData<FilterCity> getLocation();

    void onChangeLocationClick();

    void onConfirmClick();
}
