package ru.melrivel.app2.features.search.presentation.map.base;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Base interface of the map screens' view models (the radius map, the test map): a BaseViewModel
 * that the map fragments observe.
 */
public interface BaseMapFragmentViewModel extends BaseViewModel {
}
