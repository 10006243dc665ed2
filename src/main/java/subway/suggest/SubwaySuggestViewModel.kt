/*
 * Tracks which subway stations of one city are picked on a paged suggest screen. Item clicks add
 * or remove a station according to its isSelected flag. Apply emits the selection once through a
 * SingleLiveEvent. Reset empties the selection and re-sends the query. Each paging source is built
 * from the city, the query and the current selection list.
 */
package subway.suggest

import androidx.paging.PagingSource
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModelImpl
import stations.SubwayStationSource

class SubwaySuggestViewModel(
    private val repository: SubwayStationSource,
    private val cityId: Int,
    selected: List<SubwayStation>
) : BasePagingSuggestFragmentViewModelImpl<SubwayStation>(), ExperienceClickListener {

    // region Public properties
    override val selectedStationsResult = SingleLiveEvent<List<SubwayStation>>()

    // endregion

    // region Private properties
    private val selectedStations = selected.toMutableSet()

    // endregion

    // region Actions
    override fun onApplyClick() {
        // Posts a copied list, so later clicks don't change what was already emitted.
        selectedStationsResult.postValue(selectedStations.toList())
    }

    override fun onResetClick() {
        selectedStations.clear()
        // Re-submit the current query so the list is reloaded without selection
        suggestSubject.onNext(suggestSubject.value.orEmpty())
    }

    // endregion

    // region ExperienceClickListener
    override fun onItemClick(data: SubwayStation) {
        selectedStations.run {
            data.let { subwayStation ->
                when (subwayStation.isSelected) {
                    true -> add(subwayStation)
                    else -> remove(subwayStation)
                }
            }
        }
    }

    // endregion

    // region BasePagingSuggestFragmentViewModelImpl
    override fun createPagingSource(query: String): PagingSource<Int, SubwayStation> = repository.getPagingSource(cityId, query, selectedStations.toList())

    // endregion
}
