package ru.melrivel.app2.features.search.presentation.filter.items.excluidedwords;

import java.util.List;

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel;

/**
 * Вью-модель для фильтра, отвечающего за выбор исключаемых слов.
 */
public interface ExcludedWordFilterViewModel extends BaseFilterItemViewModel<List<? extends String>> {
}
