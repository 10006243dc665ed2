package timefilter

import ru.melrivel.app2.features.search.domain.usecase.filter.time.SubscribeTimeFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.time.UpdateTimeFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.carousel.BaseCarouselItemViewModelImpl

/**
 * Reads and writes the filter's day count (fromDays) through the time filter use cases.
 */
class TimeFilterViewModel(
    getUseCase: SubscribeTimeFilterUseCase,
    setUseCase: UpdateTimeFilterUseCase
) : BaseCarouselItemViewModelImpl<Int>(getUseCase, setUseCase), TimeFilterView
