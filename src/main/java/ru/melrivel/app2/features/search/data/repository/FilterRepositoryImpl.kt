package ru.melrivel.app2.features.search.data.repository

import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import relay.ValueRelay

import ru.melrivel.app2.features.search.domain.entity.filterresponse.Filter
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.utils.SearchIdGenerator

class FilterRepositoryImpl : FilterRepository {

    private var currentFilter: SearchFilter = SearchFilter()
    private var appliedFilter: SearchFilter = SearchFilter()
    private val appliedFilterSubject: ValueRelay<SearchFilter> = ValueRelay.createDefault(appliedFilter)

    private val filterSubject: ValueRelay<SearchFilter> = ValueRelay.createDefault(currentFilter)

    // a new search id for each applied filter
    private var searchId: String = SearchIdGenerator.generate()

    override fun subscribeOnChangeFilter(): ValueRelay<SearchFilter> = filterSubject

    /**
     * A clone is returned so a caller's edits reach the repository only through setFilter.
     */
    override fun getCurrentFilter(): SearchFilter = currentFilter.clone()

    /**
     * The stored filter is the caller's own instance, not a copy, so later changes to it also
     * change currentFilter.
     */
    override fun updateFilter(filter: SearchFilter) {
        currentFilter = filter
        filterSubject.onNext(filter)
    }
    override fun clearFilter() = resetFilter(true)

    private fun resetFilter(clearQuery: Boolean) {
        // only the query and the location are carried over, the location with its sixth value reset to 0
        updateFilter(
            SearchFilter(
                query = if (clearQuery) null else currentFilter.query,
                location = currentFilter.location.copy(
                    maxDistance = 0
                )

            )
        )
    }

    override fun applyFilter() {
        // The applied filter is a clone, so edits to currentFilter after applying leave the
        // applied stream's value unchanged.
        currentFilter.clone().also { filter ->
            appliedFilter = filter
            searchId = SearchIdGenerator.generate()
            appliedFilterSubject.onNext(filter)
        }
    }

    override fun subscribeOnChangeApplyingFilter(): ValueRelay<SearchFilter> = appliedFilterSubject

    override fun getCurrentApplyFilter(): SearchFilter = appliedFilter.clone()

    override fun getSearchId(): String = searchId

    /**
     * The count is recomputed on every applied filter emission, not on setFilter.
     */
    override fun subscribeOnApplyingFilterCount() =
        appliedFilterSubject.map(::calculateFilterCount)

    private fun calculateFilterCount(searchFilter: SearchFilter): Int {

        // The count starts at -1, so the first non-default group found brings it to 0 and the
        // result is one less than the number of groups set. With schedules and a salary set it
        // returns 1.
        var defaultsCount: Int = -1

        with(searchFilter) {

            with(filters ?: Filter()) {

                // Each group adds at most one, however many values it holds.
                if (!scheduleIds.isNullOrEmpty()) {
                    defaultsCount++
                }
                if (minSalary != null) {
                    defaultsCount++
                }

                // A null metro list is treated the same as an empty one.
                if ((subwayStationIds?.isNotEmpty()) == true) {
                    defaultsCount++
                }

                if (!experienceIds.isNullOrEmpty()) {
                    defaultsCount++
                }
            }
        }

        return defaultsCount

    }

}
