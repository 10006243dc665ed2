/*
 * Configures a checkbox filter row for the disability option by supplying its title string
 * resource and a view model obtained through the itemViewModel delegate with
 * DisabilityFilterViewModelImpl.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.annotation.StringRes

import ru.melrivel.app2.features.search.presentation.filter.items.disability.DisabilityFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.disability.DisabilityFilterViewModelImpl

import ru.melrivel.app2.R

class DisabilityFilterItem(filterKey: Long) : BaseCheckboxFilterItem(filterKey) {

    @get:StringRes
    override val titleResId = R.string.filter_title_disability

    override val viewModel: DisabilityFilterViewModel by itemViewModel<DisabilityFilterViewModelImpl>()
}
