package ru.melrivel.app2.features.onboardingv2.presentation.filter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter;
import ru.melrivel.app2.features.onboardingv2.presentation.base.BaseOnboardingFragmentViewModel;

/**
 * The filter step: the filters to choose from, choosing one and finding jobs with them.
 */
public interface FilterOnboardingFragmentViewModel extends BaseOnboardingFragmentViewModel {

    @NotNull
    List<OnboardingFilter> getFilters();

    void onFilterSelected(@NotNull OnboardingFilter filter, boolean isSelected);

    void onFindJobClick();
}
