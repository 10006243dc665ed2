/*
 * Fulfils the contract only by inheriting BaseViewModelImpl and adds no state.
 */
package ru.melrivel.app2.ui.screen.search_metro.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class SearchMetroActivityViewModelImpl : BaseViewModelImpl(), SearchMetroActivityViewModel
