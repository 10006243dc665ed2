/*
 * An empty contract that adds no members to BaseViewModel.
 */
package ru.melrivel.app2.features.favorites.presentation.pager;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface FavoriteFragmentViewModel extends BaseViewModel {
}
