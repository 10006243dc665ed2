/*
 * View model for subway station suggestions in one region. Each query asks the repository's data
 * source for a paging source over regionId.
 */
package subway

import app.soltara.ResumeWizardView
import ru.melrivel.app2.components.models.subway.SubwayStation
import stations.SubwayStationSource
import app.suggester.base.BaseSubwayPagingViewModel

class SubwayStationPagingSource(
    title: String,
    val regionId: Int,
    val repository: SubwayStationSource,
    val listener: ResumeWizardView
) : BaseSubwayPagingViewModel(), SubwayStationSuggestViewModel {

    private val subwayTitle = title

    override fun getTitle() = subwayTitle

    override fun createPagingSource(query: String) =
        repository.dataSource.createPagingSource(regionId, query, emptyList())

    override fun onItemClicked(item: Any) {
        // A non-SubwayStation item throws ClassCastException here. The station itself is not
        // passed on; the listener only learns that a selection happened.
        item as SubwayStation
        listener.onSubwaySelected()
    }
}
