package ru.melrivel.app2.features.search.data.repository

import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import relay.ValueRelay

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class FilterRepositoryImpl : FilterRepository {

    private var currentFilter: SearchFilter = SearchFilter()
    private var appliedFilter: SearchFilter = SearchFilter()
    private val appliedFilterSubject: ValueRelay<SearchFilter> = ValueRelay.createDefault(appliedFilter)

    private val filterSubject: ValueRelay<SearchFilter> = ValueRelay.createDefault(currentFilter)

    override fun getFilterStream(): ValueRelay<SearchFilter> = filterSubject

    /**
     * A clone is returned so a caller's edits reach the repository only through setFilter.
     */
    override fun getCurrentFilter(): SearchFilter = currentFilter.clone()

    /**
     * The stored filter is the caller's own instance, not a copy, so later changes to it also
     * change currentFilter.
     */
    override fun setFilter(filter: SearchFilter) {
        currentFilter = filter
        filterSubject.onNext(filter)
    }
    override fun resetFilter(clearQuery: Boolean) {
        // only the query and the location are carried over, the location with its sixth value reset to 0
        setFilter(
            SearchFilter(
                query = if (clearQuery) null else currentFilter.query,
                location = currentFilter.location.copy(
                    radius = 0
                )

            )
        )
    }

    override fun applyFilter() {
        // The applied filter is a clone, so edits to currentFilter after applying leave the
        // applied stream's value unchanged.
        currentFilter.clone().also { filter ->
            appliedFilter = filter
            appliedFilterSubject.onNext(filter)
        }
    }

    override fun getAppliedFilterStream(): ValueRelay<SearchFilter> = appliedFilterSubject

    override fun getAppliedFilter(): SearchFilter = appliedFilter.clone()

    /**
     * The count is recomputed on every applied filter emission, not on setFilter.
     */
    override fun subscribeOnApplyingFilterCount() =
        appliedFilterSubject.map(::calculateFilterCount)

    private fun calculateFilterCount(searchFilter: SearchFilter): Int {

        // The count starts at -1, so the first non-default group found brings it to 0 and the
        // result is one less than the number of groups set. With schedules and languages set it
        // returns 1.
        var defaultsCount: Int = -1

        with(searchFilter) {

            with(fields) {

                // Each group adds at most one, however many values it holds.
                if (schedules.isNotEmpty()) {
                    defaultsCount++
                }
                if (drivingLicences.isNotEmpty()) {
                    defaultsCount++
                }
                if (languages.isNotEmpty()) {
                    defaultsCount++
                }
                if (lowAccuracySalary != null) {
                    defaultsCount++
                }
                if (tagIds.isNotEmpty()) {
                    defaultsCount++
                }
                if (withoutExperience != null) {
                    defaultsCount++
                }
            }

            with(address) {

                // A null metro list is treated the same as an empty one.
                if ((metro?.isNotEmpty()) == true) {
                    defaultsCount++
                }
            }

            if (experiences.isNotEmpty()) {
                defaultsCount++
            }
        }

        return defaultsCount

    }

}
