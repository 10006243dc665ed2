package timefilter

import ru.melrivel.app2.features.search.domain.usecase.filter.time.SubscribeTimeFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.time.UpdateTimeFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.carousel.BaseCarouselItemViewModelImpl

/**
 * The filter screen's publication period (days back; 0 is any time), read from and written to the
 * edited search filter; the time carousel shows it.
 */
class TimeFilterViewModel(
    getUseCase: SubscribeTimeFilterUseCase,
    setUseCase: UpdateTimeFilterUseCase
) : BaseCarouselItemViewModelImpl<Int>(getUseCase, setUseCase), TimeFilterView
