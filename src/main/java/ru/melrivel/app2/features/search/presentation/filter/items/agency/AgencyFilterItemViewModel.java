package ru.melrivel.app2.features.search.presentation.filter.items.agency;

import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModel;

/**
 * Вью-модель для фильтра под кодовым названием 'Показывать вакансии кадровых агентств'.
 */
public interface AgencyFilterItemViewModel extends BaseCheckBoxFilterViewModel {
}
