/*
 * Declares the store for the filter choices gathered during onboarding. Location and position are
 * exposed as MutableLiveData that screens can observe. The relocation filter, the schedule ids and
 * the schedule items are plain values. Each is changed through its own update, change, select or
 * deselect method.
 */
package ru.melrivel.app2.features.onboardingv2.domain.repository

import androidx.lifecycle.MutableLiveData
import java.util.Optional
import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter

/**
 * Filter choices collected during onboarding v2: location, relocation, position and schedules.
 */
interface OnboardingDataRepository {

    val location: MutableLiveData<FilterCity>

    val disallowRelocation: OnboardingFilter.RelocationFilter

    /**
     * Optional lets the LiveData hold "no position" as a value.
     */
    val position: MutableLiveData<Optional<String>>

    val selectedSchedules: MutableSet<Int>

    var scheduleItems: List<OnboardingFilter.ScheduleFilter>

    fun updateLocation(city: FilterCity?)

    fun changeDisallowRelocation(boolean: Boolean)

    fun updatePosition(position: String?)

    fun updateScheduleItems(scheduleItems: List<ScheduleItem>)

    fun selectSchedule(scheduleId: Int)

    fun deselectSchedule(scheduleId: Int)
}
