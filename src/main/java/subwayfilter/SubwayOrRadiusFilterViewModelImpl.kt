package subwayfilter

import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import ru.melrivel.app2.features.search.domain.usecase.filter.subwayorradius.SubscribeSubwayOrRadiusFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.subwayorradius.UpdateSubwayOrRadiusFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl

/**
 * The filter screen's subway stations or address-and-radius choice, read from and written to the
 * edited search filter.
 */
class SubwayOrRadiusFilterViewModelImpl(
    getUseCase: SubscribeSubwayOrRadiusFilterUseCase,
    setUseCase: UpdateSubwayOrRadiusFilterUseCase
) : BaseFilterItemViewModelImpl<FilterSubwayOrRadius>(getUseCase, setUseCase)
