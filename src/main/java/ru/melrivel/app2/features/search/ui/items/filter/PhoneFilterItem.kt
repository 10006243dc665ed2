/*
 * Configures a checkbox filter row for the with-phone option by supplying its title string
 * resource and a view model obtained through itemViewModel with PhoneFilterViewModelImpl.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.annotation.StringRes

import ru.melrivel.app2.features.search.presentation.filter.items.phone.PhoneFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.phone.PhoneFilterViewModelImpl

import ru.melrivel.app2.R

class PhoneFilterItem(filterKey: Long) : BaseCheckboxFilterItem(filterKey) {

    @get:StringRes
    override val titleResId = R.string.filter_title_with_phone

    override val viewModel: PhoneFilterViewModel by itemViewModel<PhoneFilterViewModelImpl>()
}
