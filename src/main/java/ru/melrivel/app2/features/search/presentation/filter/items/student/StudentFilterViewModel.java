package ru.melrivel.app2.features.search.presentation.filter.items.student;

import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModel;

/**
 * Вью-модель для фильтра 'Показывать вакансии для студентов'.
 */
public interface StudentFilterViewModel extends BaseCheckBoxFilterViewModel {
}
