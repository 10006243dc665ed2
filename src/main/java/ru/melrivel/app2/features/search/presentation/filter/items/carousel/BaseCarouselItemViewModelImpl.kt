/*
 * Abstract base for carousel filter items over a value type V. It hands the subscribe and update
 * use cases to the shared filter-item base and adds no behavior of its own.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.carousel

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

abstract class BaseCarouselItemViewModelImpl<V>(
    getUseCase: BaseSubscribeSearchFilterUseCase<V>,
    setUseCase: BaseUpdateFilterUseCase<V>
) : BaseCarouselItemViewModel<V>, BaseFilterItemViewModelImpl<V>(getUseCase, setUseCase)
