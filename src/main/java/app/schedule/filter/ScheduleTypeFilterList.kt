/*
 * Multi-select filter of schedule types. getData fetches the types, convertRawDataToFilter makes
 * each one an unselected FilterData entry, and updateFilter reports the chosen entries to
 * analytics after the base class applies the change.
 */
package app.schedule.filter

import app.schedule.ScheduleAnalyticModel
import app.schedule.ScheduleItem
import app.search.schedule.WorkScheduleFilterUseCase
import app.search.schedule.WorkScheduleFilterWriter
import app.searchfilter.identity.ScheduleTypeRemoteSource
import io.reactivex.Single
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModelImpl

class ScheduleTypeFilterList(
  private val filterSource: ScheduleTypeRemoteSource,
  useCase: WorkScheduleFilterUseCase,
  updater: WorkScheduleFilterWriter
) : BaseMultiSelectListFilterItemViewModelImpl<ScheduleItem>(useCase, updater),
  ScheduleTypeFilterContract {

  override fun convertRawDataToFilter(item: ScheduleItem): FilterData {
    return FilterData(
      id = item.id,
      name = item.name,
      selected = false
    )
  }

  override fun getData(): Single<List<ScheduleItem>> {
    // Requests schedule types with count 50 and a null search.
    return filterSource.api.getScheduleTypes(count = 50, search = null)
  }

  public override fun updateFilter(value: List<FilterData>) {
    // The base update runs first, and the event is sent afterwards.
    super.updateFilter(value)
    // Selected entries become id and name pairs; an empty selection still sends the event,
    // carrying an empty list.
    val additionally = value
      .filter { it.selected }
      .map { ScheduleAnalyticModel(id = it.id, name = it.name) }
    sendEvent(
      event = "VACANCY-SEARCH-FORM_CLICK_SCHEDULE-TYPE",
      params = mapOf("additionally" to additionally)
    )
  }
}
