/*
 * Keeps the onboarding screen's choices in memory: a location exposed as LiveData, one relocation
 * filter object, and schedule choices. Selected schedules are stored as a set of ids, apart from
 * the ScheduleFilter items. getScheduleItems copies that set into each item's isSelected when it
 * is read, so callers see the current flags only if they read the items after calling select or
 * deselect.
 */
package ru.melrivel.app2.features.onboarding.domain.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboarding.domain.models.OnboardingFilter

class OnboardingDataRepositoryImpl : OnboardingDataRepository {
    private val location = MutableLiveData<FilterCity>()
    override fun getLocation(): LiveData<FilterCity> = location

    /**
     * This one instance is returned and changed in place, so anyone holding it sees later changes.
     */
    private val disallowRelocation = OnboardingFilter.RelocationFilter(false)
    override fun getDisallowRelocation(): OnboardingFilter.RelocationFilter = disallowRelocation

    private val selectedSchedules = mutableSetOf<Int>()
    override fun getSelectedSchedules(): Set<Int> = selectedSchedules

    private var scheduleItems = listOf<OnboardingFilter.ScheduleFilter>()
    override fun getScheduleItems(): List<OnboardingFilter.ScheduleFilter> =
        // Each read syncs the items' selection with the selected ids
        scheduleItems.onEach {
            it.isSelected = selectedSchedules.contains(it.schedule.id)
        }

    override fun updateLocation(location: FilterCity?) {
        this.location.value = location
    }

    override fun changeDisallowRelocation(disallow: Boolean) {
        disallowRelocation.isSelected = disallow
    }

    override fun updateScheduleItems(scheduleItems: List<ScheduleItem>) {
        // Loading new items also drops the old selections: if ids {1, 3} were selected, the set is
        // empty after a reload.
        this.scheduleItems = scheduleItems.map { OnboardingFilter.ScheduleFilter(it) }
        selectedSchedules.clear()
    }

    /**
     * The id is not checked against the current items, so an unknown id is simply stored or
     * ignored.
     */
    override fun deselectSchedule(id: Int) {
        selectedSchedules.remove(id)
    }

    override fun selectSchedule(id: Int) {
        selectedSchedules.add(id)
    }
}
