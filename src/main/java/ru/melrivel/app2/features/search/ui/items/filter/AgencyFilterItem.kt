package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import androidx.annotation.StringRes
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.annotation.KoinInternalApi
import ru.melrivel.app2.features.search.presentation.filter.items.agency.AgencyFilterItemViewModel as AgencyFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.agency.AgencyFilterItemViewModelImpl as AgencyFilterViewModelImpl
import ru.melrivel.app2.R

@OptIn(KoinInternalApi::class)
class AgencyFilterItem(id: Long) :
    BaseCheckboxFilterItem(id) {

    /**
     * The view model is created lazily from this item's own viewModelStore, and the instance
     * requested is AgencyFilterViewModelImpl.
     */
    override val viewModel: AgencyFilterViewModel by lazy {
        ViewModelProvider(this@AgencyFilterItem, getViewModelFactory({ ViewModelOwner(this@AgencyFilterItem) }, AgencyFilterViewModelImpl::class, null, null, scope = itemScope)).get(AgencyFilterViewModelImpl::class.java)
    }

    @get:StringRes
    override val titleResId: Int = R.string.filter_title_hide_agency
}
