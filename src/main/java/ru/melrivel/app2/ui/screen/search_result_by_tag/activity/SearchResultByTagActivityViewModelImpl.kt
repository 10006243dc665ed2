/*
 * This concrete view model takes all of its behavior from BaseViewModelImpl and satisfies the
 * empty interface.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class SearchResultByTagActivityViewModelImpl : BaseViewModelImpl(), SearchResultByTagActivityViewModel
