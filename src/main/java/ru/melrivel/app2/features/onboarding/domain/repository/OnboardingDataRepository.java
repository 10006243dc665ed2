/*
 * Declares the onboarding state store: a relocation flag, a city location observed as LiveData,
 * and schedule filters with a set of selected schedule ids. Screens read state through the getters
 * and change it through the matching change, select, deselect and update methods.
 */
package ru.melrivel.app2.features.onboarding.domain.repository;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.searchfilter.ScheduleItem;
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity;
import ru.melrivel.app2.features.onboarding.domain.models.OnboardingFilter;

public interface OnboardingDataRepository {

    void changeDisallowRelocation(boolean disallowRelocation);

    void deselectSchedule(int scheduleItemId);

    @NotNull
    OnboardingFilter.RelocationFilter getDisallowRelocation();

    @NotNull
    LiveData<FilterCity> getLocation();

    @NotNull
    List<OnboardingFilter.ScheduleFilter> getScheduleItems();

    @NotNull
    Set<Integer> getSelectedSchedules();

    void selectSchedule(int scheduleItemId);

    /**
     * The parameter is nullable, so a caller may pass null as the location.
     */
    void updateLocation(@Nullable FilterCity filterCity);

    void updateScheduleItems(@NotNull List<ScheduleItem> scheduleItems);
}
