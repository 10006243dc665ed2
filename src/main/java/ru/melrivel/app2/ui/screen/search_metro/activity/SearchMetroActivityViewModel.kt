/*
 * Declares the screen's view model contract, which adds nothing to BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.search_metro.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface SearchMetroActivityViewModel : BaseViewModel
