package ru.melrivel.app2.features.search.presentation.filter.items.pensioner;

import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModel;

/**
 * Вью-модель для фильтра под кодовым названием 'Показывать вакансии для соискателей, находящихся на пенсии'.
 */
public interface PensionerFilterViewModel extends BaseCheckBoxFilterViewModel {
}
