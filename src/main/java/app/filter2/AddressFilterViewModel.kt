package app.filter2

import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import ru.melrivel.app2.features.search.domain.usecase.filter.subwayorradius.SubscribeSubwayOrRadiusFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.subwayorradius.UpdateSubwayOrRadiusFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl

/**
 * Reads and writes the subway-or-radius part of the search filter being edited.
 */
class AddressFilterViewModel(
    getUseCase: SubscribeSubwayOrRadiusFilterUseCase,
    setUseCase: UpdateSubwayOrRadiusFilterUseCase
) : BaseFilterItemViewModelImpl<FilterSubwayOrRadius>(getUseCase, setUseCase), AddressFilterState
