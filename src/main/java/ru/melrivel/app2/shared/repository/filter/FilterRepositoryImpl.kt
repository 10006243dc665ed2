package ru.melrivel.app2.shared.repository.filter

import io.reactivex.Observable
import relay.ValueRelay
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

/**
 * The search filter being edited and the one applied to the search (one per app): edits reach
 * the applied filter only through applyFilter, and both streams repeat their latest value.
 */
class FilterRepositoryImpl : FilterRepository {

    private var currentFilter: SearchFilter = SearchFilter()
    private var appliedFilter: SearchFilter = SearchFilter()

    private val filterSubject: ValueRelay<SearchFilter> = ValueRelay.createDefault(currentFilter)
    private val appliedFilterSubject: ValueRelay<SearchFilter> = ValueRelay.createDefault(appliedFilter)

    // Copies, so a caller's changes reach the repository only through updateFilter
    override fun getCurrentApplyFilter(): SearchFilter = appliedFilter.clone()

    override fun getCurrentFilter(): SearchFilter = currentFilter.clone()

    override fun updateFilter(searchFilter: SearchFilter) {
        currentFilter = searchFilter
        filterSubject.accept(searchFilter)
    }

    /**
     * To default: an empty filter; otherwise the query and the location stay.
     */
    override fun clearFilter(toDefault: Boolean) {
        updateFilter(
            if (toDefault) SearchFilter()
            else SearchFilter(query = currentFilter.query, location = currentFilter.location.copy())
        )
    }

    override fun applyFilter() {
        currentFilter.clone().also { filter ->
            appliedFilter = filter
            appliedFilterSubject.accept(filter)
        }
    }

    override fun subscribeOnChangeFilter(): Observable<SearchFilter> = filterSubject

    override fun subscribeOnChangeApplyingFilter(): Observable<SearchFilter> = appliedFilterSubject

    /**
     * How many filter groups of the applied filter are set (each group counts once).
     */
    override fun subscribeOnApplyingFilterCount(): Observable<Int> =
        appliedFilterSubject.map { it.filters?.let(::countSetGroups) ?: 0 }

    private fun countSetGroups(filter: Filter): Int = with(filter) {
        listOf(
            minSalary != null,
            fromDays > 0,
            !specializationIds.isNullOrEmpty(),
            !experienceIds.isNullOrEmpty(),
            !scheduleIds.isNullOrEmpty(),
            !industryIds.isNullOrEmpty(),
            !phrasesExcluded.isNullOrEmpty(),
            !subwayStationIds.isNullOrEmpty(),
            hideNotForHandicapped,
            hideNotForRetiree,
            hideNotForStudents,
            disallowRelocation,
            hasPhone,
            isEmployersOnly,
            !companyIds.isNullOrEmpty(),
            !workSchedules.isNullOrEmpty(),
            !workHours.isNullOrEmpty(),
            !employments.isNullOrEmpty(),
        ).count { it }
    }
}
