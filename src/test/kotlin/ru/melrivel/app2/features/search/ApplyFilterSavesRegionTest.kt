/*
 * Checks SubscribeOnApplyFilterAndSaveDataScenario end to end with hand-written collaborators: a
 * FilterRepository whose applied-filter stream is one shared subject, and a
 * SetFilterRegionToStorageUseCase built over an in-memory region store and an analytics tracker
 * that records user properties. Each scenario is subscribed before a filter is pushed into the
 * subject. The regions saved and the properties recorded are then compared with the applied
 * filter's location.
 */
package ru.melrivel.app2.features.search

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterLocation
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.scenario.SubscribeOnApplyFilterAndSaveDataScenario
import ru.melrivel.app2.shared.repository.filter.FilterRegionStorageRepository
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase

/** Applying a search filter stores its region (and tells analytics); the filter is passed on even when storing fails. */
class ApplyFilterSavesRegionTest {

    /**
     * A PublishSubject reaches only observers that are subscribed when onNext is called, so each
     * scenario has to be subscribed through test() before its filter is pushed.
     */
    private val applied = PublishSubject.create<SearchFilter>()

    /**
     * Only the applied-filter stream carries data. The two getters throw, so the test passes only
     * while the scenario never reads them.
     */
    private val filterRepository = object : FilterRepository {
        override fun getCurrentApplyFilter() = throw UnsupportedOperationException()
        override fun getCurrentFilter() = throw UnsupportedOperationException()
        override fun updateFilter(searchFilter: SearchFilter) = Unit
        override fun clearFilter(toDefault: Boolean) = Unit
        override fun applyFilter() = Unit
        override fun subscribeOnChangeFilter(): Observable<SearchFilter> = Observable.never()
        override fun subscribeOnChangeApplyingFilter(): Observable<SearchFilter> = applied
        override fun subscribeOnApplyingFilterCount(): Observable<Int> = Observable.never()
    }

    /**
     * A fresh scenario over the shared repository: saved and properties collect its side effects,
     * and fail decides whether saveRegion errors or succeeds.
     */
    private fun scenario(saved: MutableList<FilterCity>, properties: MutableList<Map<String, Any>>, fail: Boolean) =
        SubscribeOnApplyFilterAndSaveDataScenario(
            filterRepository,
            SetFilterRegionToStorageUseCase(
                object : FilterRegionStorageRepository {
                    // fromAction runs the add only when the Completable is subscribed, so a region
                    // reaches saved only if the use case subscribes to the save.
                    override fun saveRegion(region: FilterCity): Completable =
                        if (fail) Completable.error(IllegalStateException("disk full"))
                        else Completable.fromAction { saved += region }

                    override fun getRegion(): Single<Optional<FilterCity>> = Single.never()
                },
                object : analytics3.AnalyticsTracker {
                    override fun setUserProperties(data: Map<String, Any>) { properties += data }
                    override fun sendFirebaseEvent(data: Map<String, Any>) = Unit
                    override fun clearUserProperties(excludeKeys: List<String>) = Unit
                }
            )
        )

    private val kazan = SearchFilter(query = "driver", location = FilterLocation(name = "Kazan", regionId = 43, hasSubway = true))

    @Test
    fun appliedFilterIsSavedAsRegionThenEmitted_andEmittedAlsoWhenSavingFails() {
        val saved = mutableListOf<FilterCity>()
        val properties = mutableListOf<Map<String, Any>>()
        val ok = scenario(saved, properties, fail = false).observeAndSaveFilter().test()
        applied.onNext(kazan)
        ok.awaitCount(1).assertValues(kazan).assertNoErrors()
        // The FilterCity given to storage takes its name and regionId from the applied filter's
        // location.
        assertEquals(listOf("Kazan" to 43), saved.map { it.name to it.regionId })
        // The int regionId 43 reaches analytics as the string "43" under "region_id", as a single
        // map.
        assertEquals(listOf(mapOf<String, Any>("region_id" to "43")), properties)
        // Without this dispose, the second onNext would also reach the first scenario, which would
        // save again and add a second map to properties.
        ok.dispose()

        val failing = scenario(mutableListOf(), properties, fail = true).observeAndSaveFilter().test()
        applied.onNext(kazan)
        failing.awaitCount(1).assertValues(kazan).assertNoErrors()
        // properties is the list shared with the first run, so a size of 1 shows that the failed
        // save recorded nothing.
        assertEquals(1, properties.size)
    }
}
