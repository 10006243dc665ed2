/*
 * View model for a subway station picker scoped to one region. It keeps a mutable set of selected
 * stations, seeded from the constructor. A tapped item is added or removed according to that
 * station's own isSelected flag, and apply posts the set as a list. Suggestions are fetched up to
 * 20 per query and marked with their current selection state. For an empty query, the selected
 * stations are placed first.
 */
package ru.melrivel.app2.features.search.presentation.suggest.subway

import io.reactivex.Observable
import io.reactivex.Single
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.suggester.presentation.base.BaseSingleListSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.subway.GetSubwaySuggestUseCase

private const val SEARCH_SUGGEST_LIMIT = 20

class SubwaySuggestFragmentViewModelImpl(
    private val suggestUseCase: GetSubwaySuggestUseCase,
    private val regionId: Int,
    selected: List<SubwayStation>
) : BaseSingleListSuggestFragmentViewModelImpl<SubwayStation>(),
    SubwaySuggestFragmentViewModel {

    private val applyEvent = SingleLiveEvent<List<SubwayStation>>()
    override val apply: SingleLiveEvent<List<SubwayStation>>
        get() = applyEvent

    private val selectedStations = selected.toMutableSet()

    override fun onApplyClick() {
        apply.postValue(selectedStations.toList())
    }

    override fun onClearClick() {
        selectedStations.clear()
        // refresh
        suggestSubject.onNext(suggestSubject.value.orEmpty())
    }

    override fun onSuggestItemClick(data: SubwayStation) {
        if (data.isSelected) {
            selectedStations.add(data)
        } else {
            selectedStations.remove(data)
        }
    }

    override fun suggestRequest(query: String): Single<List<SubwayStation>> {
        // This snapshot is what gets prepended for an empty query. For example, with A and B
        // selected, a result of B, C becomes A, B, C: B is filtered out, and the snapshot A, B is
        // put in front.
        val currentSelected = selectedStations.toList()
        val querySubway = query.isEmpty()
        return suggestUseCase(query, regionId, SEARCH_SUGGEST_LIMIT)
            .flatMapObservable { Observable.fromIterable(it) }
            // with an empty query the selected stations are prepended below, so skip them here
            .filter { station -> !querySubway || !selectedStations.contains(station) }
            .doOnNext { station -> station.isSelected = selectedStations.contains(station) }
            .toList()
            .map { if (querySubway) currentSelected + it else it }
    }

    companion object {
        const val defaultValue = 0
    }
}
