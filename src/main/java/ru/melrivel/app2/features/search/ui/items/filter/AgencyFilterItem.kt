package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import androidx.annotation.StringRes
import org.koin.androidx.viewmodel.ViewModelOwner
import o00.AgencyFilterViewModel
import o00.AgencyFilterViewModelImpl
import ru.melrivel.app2.R

class AgencyFilterItem(id: Long) :
    BaseCheckboxFilterItem<AgencyFilterViewModel>(id) {

    /**
     * The view model is created lazily from this item's own viewModelStore, and the instance
     * requested is AgencyFilterViewModelImpl.
     */
    override val viewModel: AgencyFilterViewModel by lazy {
        ViewModelProvider(this@AgencyFilterItem, getViewModelFactory({ ViewModelOwner(this@AgencyFilterItem) }, AgencyFilterViewModelImpl::class, scope = scope)).get(AgencyFilterViewModelImpl::class.java)
    }

    @StringRes
    override val titleResId: Int = R.string.filter_title_hide_agency
}
