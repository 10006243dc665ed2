/*
 * This is the view model type the activity works against. It adds nothing beyond BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface SearchResultByTagActivityViewModel : BaseViewModel
