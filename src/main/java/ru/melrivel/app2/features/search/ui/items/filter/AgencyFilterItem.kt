/*
 * A checkbox filter row titled with the hide-agency string, whose Boolean value is read and
 * written through a Koin-built view model. The checkbox wiring and value observation all come from
 * BaseCheckboxFilterItem; this class only supplies the view model and the title.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import androidx.annotation.StringRes
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.annotation.KoinInternalApi
import ru.melrivel.app2.features.search.presentation.filter.items.agency.AgencyFilterItemViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.agency.AgencyFilterItemViewModelImpl
import ru.melrivel.app2.R

/**
 * The opt-in is needed for the Koin factory and ViewModelOwner calls below, which sit behind
 * KoinInternalApi.
 */
@OptIn(KoinInternalApi::class)
class AgencyFilterItem(id: Long) :
    BaseCheckboxFilterItem(id) {

    /**
     * The view model is created lazily from this item's own viewModelStore, and the instance
     * requested is AgencyFilterItemViewModelImpl.
     */
    override val viewModel: AgencyFilterItemViewModel by lazy {
        // The factory resolves the implementation from itemScope, and the provider keys it in this
        // item's store, so repeated reads return one instance per item.
        ViewModelProvider(this@AgencyFilterItem, getViewModelFactory({ ViewModelOwner(this@AgencyFilterItem) }, AgencyFilterItemViewModelImpl::class, null, null, scope = itemScope)).get(AgencyFilterItemViewModelImpl::class.java)
    }

    /**
     * BaseCheckboxFilterItem.bind reads this to set the row's title text.
     */
    @get:StringRes
    override val titleResId: Int = R.string.filter_title_hide_agency
}
