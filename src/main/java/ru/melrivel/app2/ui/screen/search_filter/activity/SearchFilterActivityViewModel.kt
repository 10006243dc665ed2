/*
 * Declares the search filter activity's view model type; it adds nothing to BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.search_filter.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface SearchFilterActivityViewModel : BaseViewModel
