/*
 * Keeps onboarding choices in memory: location and position are observable LiveData, the
 * relocation flag is one object changed in place, and schedule selection lives in a set of ids.
 * The stored schedule wrappers take their isSelected flags from that set on every read, and
 * updateScheduleItems replaces the wrappers and clears the set.
 */
package ru.melrivel.app2.features.onboardingv2.domain.repository

import androidx.lifecycle.MutableLiveData
import java.util.Optional
import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter

internal class OnboardingDataRepositoryImpl : OnboardingDataRepository {

    override val location = MutableLiveData<FilterCity>()

    override val disallowRelocation = OnboardingFilter.RelocationFilter(isSelected = false)

    override val position = MutableLiveData<Optional<String>>()

    override val selectedSchedules: MutableSet<Int> = mutableSetOf()

    override var scheduleItems: List<OnboardingFilter.ScheduleFilter> = emptyList()
        get() {
            val items = field
            items.forEach {
                // Flags are written on the stored objects themselves, so lists handed out earlier
                // change too.
                it.isSelected = selectedSchedules.contains(it.schedule.id)
            }
            return items
        }

    override fun updateLocation(city: FilterCity?) {
        location.value = city
    }

    override fun changeDisallowRelocation(boolean: Boolean) {
        disallowRelocation.isSelected = boolean
    }

    override fun updatePosition(position: String?) {
        // A null position is posted as Optional.empty() rather than as null.
        this.position.value = Optional.ofNullable(position)
    }

    override fun updateScheduleItems(scheduleItems: List<ScheduleItem>) {
        this.scheduleItems = scheduleItems.map { OnboardingFilter.ScheduleFilter(it) }
        selectedSchedules.clear()
    }

    override fun selectSchedule(scheduleId: Int) {
        selectedSchedules.add(scheduleId)
    }

    override fun deselectSchedule(scheduleId: Int) {
        selectedSchedules.remove(scheduleId)
    }
}
