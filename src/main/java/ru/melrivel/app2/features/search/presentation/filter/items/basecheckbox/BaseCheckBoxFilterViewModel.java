package ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox;

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel;

/**
 * Базовый интерфейс для вью-модели, отображающей фильтр со значением 'да или нет'.
 */
public interface BaseCheckBoxFilterViewModel extends BaseFilterItemViewModel<Boolean> {
}
