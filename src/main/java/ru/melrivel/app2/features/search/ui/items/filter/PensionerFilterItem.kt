/*
 * Configures a checkbox filter row for the pensioner option by supplying its title string resource
 * and a view model obtained through the itemViewModel delegate with PensionerFilterViewModelImpl.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.annotation.StringRes

import ru.melrivel.app2.features.search.presentation.filter.items.pensioner.PensionerFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.pensioner.PensionerFilterViewModelImpl

import ru.melrivel.app2.R

class PensionerFilterItem(filterKey: Long) : BaseCheckboxFilterItem(filterKey) {

    @get:StringRes
    override val titleResId = R.string.filter_title_pensioner

    override val viewModel: PensionerFilterViewModel by itemViewModel<PensionerFilterViewModelImpl>()
}
