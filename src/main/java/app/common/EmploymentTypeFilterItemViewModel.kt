package app.common

import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel

/**
 * View model of the employment type filter: a multi-select list.
 */
interface EmploymentTypeFilterItemViewModel : BaseMultiSelectListFilterItemViewModel
