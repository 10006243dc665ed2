package ru.melrivel.app2.features.search.presentation.filter.items.disability;

import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModel;

/**
 * Вью-модель для фильтра под кодовым названием 'Показывать вакансии для людей с инвалидностью'.
 */
public interface DisabilityFilterViewModel extends BaseCheckBoxFilterViewModel {
}
