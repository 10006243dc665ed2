/*
 * Backs a city-picking screen that combines paged search with a list of chosen regions. The chosen
 * list lives in the SavedStateHandle under "regions" and is read back as the selectedRegions
 * LiveData, so it survives process death. Each add or remove writes the list back under that key,
 * and that write is what makes selectedRegions emit. Paging sources leave out regions that are
 * already chosen. Popular regions are filtered against the chosen ones, and the empty-state flag
 * is worked out again at init, on removal and on each query change.
 */
package ru.melrivel.app2.shared.resume.presentation.workregions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator
import app.search5.RegionSuggestLoader
import relocation.RelocationCitiesViewModel
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import app.suggester.base.BaseSubwayPagingViewModel

open class RelocationCitiesSuggestFragmentViewModelImpl(
    initialRegions: Array<DataRegion>,
    private val savedStateHandle: SavedStateHandle,
    private val pagingSourceFactory: RegionSuggestLoader,
    private val router: BaseCoordinator
) : BaseSubwayPagingViewModel<DataRegion>(), RelocationCitiesViewModel {

    final override fun onBackClick() {
        router.navigateUp()
    }

    /**
     * Writing the list back under the key is what makes selectedRegions emit the change. The empty
     * state is only ever switched on here, when no regions are chosen and no popular regions
     * remain.
     */
    final override fun removeRegion(city: DataRegion) {
        val list = savedStateHandle.get<ArrayList<DataRegion>>("regions")
        list?.remove(city)
        savedStateHandle["regions"] = list

        if (list.isNullOrEmpty() && filteredPopularRegions.value.isNullOrEmpty()) {
            emptyStateVisible.value = true
        }
    }

    /**
     * Duplicates are matched by id, so adding a second region with id 5 leaves the list unchanged.
     * The dismiss event still fires in that case.
     */
    override fun addRegion(data: DataRegion) {
        val regions = savedStateHandle.get<ArrayList<DataRegion>>("regions") ?: ArrayList()

        val index = regions.firstOrNull { it.id == data.id }

        if (index == null) {
            regions.add(data)
        }
        savedStateHandle["regions"] = regions
        dismissEvent.value = Unit
    }

    /**
     * The ids of chosen regions go in as excludedIds, so search never offers a city that is
     * already picked. A null selection excludes nothing.
     */
    final override fun createPagingSource(query: String): PagingSource<Int, DataRegion> {
        val exceptIds = selectedRegions.value?.map { it.id } ?: emptyList()
        return pagingSourceFactory.load(query = query,
            excludedIds = exceptIds,
            searchOverRussia = false
        )
    }

    /**
     * Declared above filteredPopularRegions and the init block because Kotlin runs initializers in
     * textual order, and both of them read this property.
     */
    final override val selectedRegions = savedStateHandle.getLiveData<ArrayList<DataRegion>>("regions")
    final override val emptyStateVisible = MutableLiveData<Boolean>(false)

    final override val dismissEvent = SingleLiveEvent<Unit>()

    final override val suggestMode = MutableLiveData(false)

    /**
     * Delegates to the base class's isLoading() on each read.
     */
    final override val loading: LiveData<Boolean> get() = isLoading()

    /**
     * The chosen cities go back with the screen's result; this only leaves the screen.
     */
    override fun onApplyClick() {
        router.navigateUp()
    }

    protected val popularRegions = MutableLiveData<List<DataRegion>>()
    /**
     * Recomputes whenever either source changes. For example, popular [A, B, C] with chosen [B]
     * gives [A, C].
     */
    private val filteredPopularRegions = MediatorLiveData<List<DataRegion>>().apply {
        val filterPopularRegions: (List<DataRegion>) -> Unit = {
            value = popularRegions.value.orEmpty().filterNot { region -> region in selectedRegions.value.orEmpty() }
        }
        addSource(selectedRegions, filterPopularRegions)
        addSource(popularRegions, filterPopularRegions)
    }

    /** The popular regions not chosen yet, which a screen may offer besides the search. */
    val observableSuggestRegions: LiveData<List<DataRegion>> get() = filteredPopularRegions

    init {
        // A non-empty list already restored into the handle wins, and initialRegions is ignored.
        val list = selectedRegions.value
        if (list == null || list.isEmpty()) {
            savedStateHandle["regions"] = initialRegions.toMutableList()
            if (initialRegions.isEmpty()) {
                // popularRegions has no value during construction, so d is null and the empty
                // state turns on whenever no initial regions were given.
                val d = filteredPopularRegions.value
                if (d.isNullOrEmpty()) {
                    emptyStateVisible.value = true
                }
            }
        }
    }

    final override fun onQueryChanged(text: String?): Boolean {
        // A non-blank query always sets the empty-state flag. A blank query sets it only when
        // nothing is chosen and no popular regions remain.
        suggestMode.value = !text.isNullOrBlank()
        emptyStateVisible.value = !text.isNullOrBlank()
                || (savedStateHandle.get<Collection<DataRegion>>("regions").isNullOrEmpty()
                && filteredPopularRegions.value.isNullOrEmpty())
        return super.onQueryChanged(text)
    }

    var onSelectionChanged: ((List<DataRegion>) -> Unit)? = null
}
