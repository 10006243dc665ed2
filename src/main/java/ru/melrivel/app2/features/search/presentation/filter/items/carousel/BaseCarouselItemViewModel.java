package ru.melrivel.app2.features.search.presentation.filter.items.carousel;

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel;

/**
 * Базовый интерфейс для вью-модели, выводящий список вариантов фильтра в виде горизонтальной карусели.
 *
 * @param <V> список
 */
public interface BaseCarouselItemViewModel<V> extends BaseFilterItemViewModel<V> {
}
