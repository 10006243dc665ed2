/*
 * Multi-select filter of work schedules. loadRawData fetches the schedules, mapToFilterData turns
 * each into an unselected FilterData entry, and onValueChanged reports the chosen entries to
 * analytics after the base class has handled the change.
 */
package app.schedule.filter

import app.schedule.ScheduleAnalyticModel
import app.schedule.ScheduleItem
import app.schedule.ScheduleSchedulers
import app.schedule.ScheduleUseCase
import app.searchfilter.identity.FilterRemoteSource
import io.reactivex.rxjava3.core.Single
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModelImpl

class ScheduleFilterList(
  private val filterSource: FilterRemoteSource,
  scheduleUseCase: ScheduleUseCase,
  schedulers: ScheduleSchedulers
) : BaseMultiSelectListFilterItemViewModelImpl<ScheduleItem>(scheduleUseCase, schedulers),
  ScheduleFilterContract {

  override fun mapToFilterData(item: ScheduleItem): FilterData {
    return FilterData(
      id = item.id,
      name = item.name,
      selected = false
    )
  }

  override fun loadRawData(): Single<List<ScheduleItem>> {
    // Requests schedules with count 50 and a null search.
    return filterSource.api.getSchedules(count = 50, search = null)
  }

  public override fun onValueChanged(value: List<FilterData>) {
    // Base handling runs first, and the analytics event is sent only afterwards.
    super.onValueChanged(value)
    // Only selected entries are reported; with none selected the event still fires and carries an
    // empty list.
    val additionally = value
      .filter { it.selected }
      .map { ScheduleAnalyticModel(id = it.id, name = it.name) }
    logEvent(
      event = "VACANCY-SEARCH-FORM_CLICK_SCHEDULE",
      data = mapOf("additionally" to additionally)
    )
  }
}
