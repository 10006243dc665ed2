/*
 * Implements the search filter view model entirely through what BaseViewModelImpl provides.
 */
package ru.melrivel.app2.ui.screen.search_filter.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class SearchFilterActivityViewModelImpl : BaseViewModelImpl(), SearchFilterActivityViewModel
