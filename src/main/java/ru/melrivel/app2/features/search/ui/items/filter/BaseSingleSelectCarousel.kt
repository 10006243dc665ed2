/*
 * Adds no members. It fixes the carousel item's view model to a BaseCarouselItemViewModel over the
 * same Data.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.features.search.presentation.filter.items.carousel.BaseCarouselItemViewModel

abstract class BaseSingleSelectCarousel<Data, VM : BaseCarouselItemViewModel<Data>>(
    id: Long
) : BaseCarouselItem<Data, VM>(id)
