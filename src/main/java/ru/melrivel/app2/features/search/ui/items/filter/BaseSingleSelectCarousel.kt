package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.features.search.presentation.filter.items.carousel.BaseCarouselItemViewModel as CarouselViewModel

/**
 * This adds nothing to BaseCarouselItem; it only marks carousels that keep a single selection.
 */
abstract class BaseSingleSelectCarousel<Data, VM : CarouselViewModel<Data>>(
    id: Long
) : BaseCarouselItem<Data, VM>(id)
