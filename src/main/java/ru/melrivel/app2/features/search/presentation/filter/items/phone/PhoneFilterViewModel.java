package ru.melrivel.app2.features.search.presentation.filter.items.phone;

import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModel;

/**
 * Вью-модель для фильтра 'Только с телефоном'.
 */
public interface PhoneFilterViewModel extends BaseCheckBoxFilterViewModel {
}
