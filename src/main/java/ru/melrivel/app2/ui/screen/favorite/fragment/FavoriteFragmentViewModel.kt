/*
 * Marker type for the favorite screen's view model, adding nothing to BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.favorite.fragment

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface FavoriteFragmentViewModel : BaseViewModel
