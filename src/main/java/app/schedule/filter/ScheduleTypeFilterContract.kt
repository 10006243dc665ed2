package app.schedule.filter

import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel

/**
 * View model of the work schedule type filter: a multi-select list.
 */
interface ScheduleTypeFilterContract : BaseMultiSelectListFilterItemViewModel
