package app.filter2

import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel

/**
 * View model of the address row: the value is the subway-or-radius filter.
 */
interface AddressFilterState : BaseFilterItemViewModel<FilterSubwayOrRadius>
