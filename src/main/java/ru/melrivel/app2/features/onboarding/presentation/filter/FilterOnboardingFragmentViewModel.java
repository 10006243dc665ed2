/*
 * Declares the view model for the onboarding filter screen: it supplies the filters to show and
 * receives each selection change together with its new selected state.
 */
package ru.melrivel.app2.features.onboarding.presentation.filter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.onboarding.domain.models.OnboardingFilter;
import ru.melrivel.app2.features.onboarding.presentation.base.BaseOnboardingFragmentViewModel;

public interface FilterOnboardingFragmentViewModel extends BaseOnboardingFragmentViewModel {

    @NotNull
    List<OnboardingFilter> getFilters();

    void onFilterSelected(@NotNull OnboardingFilter onboardingFilter, boolean isSelected);

}
