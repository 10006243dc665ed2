package timefilter

import ru.melrivel.app2.features.search.domain.usecase.filter.time.SubscribeTimeFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.time.UpdateTimeFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl

/**
 * The filter screen's publication period (days back; 0 is any time), read from and written to the
 * edited search filter.
 */
class TimeFilterViewModel(
    getUseCase: SubscribeTimeFilterUseCase,
    setUseCase: UpdateTimeFilterUseCase
) : BaseFilterItemViewModelImpl<Int>(getUseCase, setUseCase)
