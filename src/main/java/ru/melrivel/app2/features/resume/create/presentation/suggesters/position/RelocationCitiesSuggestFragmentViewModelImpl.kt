/*
 * Keeps the user's chosen relocation regions in saved state and offers a paged suggestion list
 * that leaves out regions already chosen. The list is seeded from the constructor's regions only
 * when nothing usable was restored. Picking a suggestion appends it and fires a one-off clear-text
 * event, and removing a city deletes it. Both write the list back under the same key so the
 * regions LiveData emits. Saving only navigates up, so the chosen list is shared through saved
 * state rather than returned.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.position

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.suggester.domain.usecase.GetRegionSuggestUseCase
import ru.melrivel.app2.shared.suggester.presentation.singlechoose.SingleChoosePagingSuggestFragmentViewModelImpl

internal class RelocationCitiesSuggestFragmentViewModelImpl(
    initialRegions: Array<DataRegion>,
    private val savedStateHandle: SavedStateHandle,
    getSearchSuggestUseCase: GetRegionSuggestUseCase,
    private val createResumeCoordinator: CreateResumeCoordinator
) : SingleChoosePagingSuggestFragmentViewModelImpl<DataRegion>(),
    RelocationCitiesSuggestFragmentViewModel {

    private val suggestUseCase: GetRegionSuggestUseCase = getSearchSuggestUseCase

    private val regions = savedStateHandle.getLiveData<ArrayList<DataRegion>>(REGIONS)
    override fun getRegions(): MutableLiveData<ArrayList<DataRegion>> = regions

    init {
        // A restored empty list counts as missing too, so an empty selection is replaced by the
        // initial regions again after recreation.
        if (regions.value.isNullOrEmpty()) {
            savedStateHandle[REGIONS] = initialRegions.toMutableList()
        }
    }

    private val showSuggestAdapter: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getShowSuggestAdapter(): MutableLiveData<Boolean> = showSuggestAdapter

    private val clearText: SingleLiveEvent<Unit> = SingleLiveEvent()
    override fun getClearText(): SingleLiveEvent<Unit> = clearText

    override fun getSuggestPagingSource(query: String): PagingSource<Int, DataRegion> {
        // The chosen ids are sent as exclusions, so chosen regions are not offered again. With no
        // list stored, the exclusion list is empty.
        val ids = regions.value?.map { it.id }
        return suggestUseCase(query, idsException = ids.orEmpty())
    }

    override fun onSaveButtonClick() {
        createResumeCoordinator.navigateUp()
    }

    /**
     * Duplicates are not checked here. Only the exclusion in the paging source keeps a chosen
     * region out of the suggestions.
     */
    fun onSuggestItemClick(data: DataRegion) {
        val cities = savedStateHandle.get<ArrayList<DataRegion>>(REGIONS) ?: ArrayList<DataRegion>()
        cities.add(data)
        // Writing the key back, not just mutating the list, is what makes the regions LiveData
        // notify observers.
        savedStateHandle[REGIONS] = cities
        clearText.call()
    }

    override fun onQueryChanged(text: String?): Boolean {
        val changed = super.onQueryChanged(text)
        // The suggestion list shows only for text with a non-space character, so "  " hides it.
        showSuggestAdapter.value = !(text.isNullOrBlank())
        return changed
    }

    override fun removeCity(city: DataRegion) {
        val currentList = savedStateHandle.get<ArrayList<DataRegion>>(REGIONS)
        // The removal matches by DataRegion equality and drops only the first equal element.
        currentList?.remove(city)
        savedStateHandle[REGIONS] = currentList
    }

    companion object { private const val REGIONS = "regions" }
}
