package ru.melrivel.app2.features.search.presentation.filter.items.relocation;

import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModel;

/**
 * Вью-модель для фильтра 'Без переезда'.
 */
public interface RelocationFilterViewModel extends BaseCheckBoxFilterViewModel {
}
