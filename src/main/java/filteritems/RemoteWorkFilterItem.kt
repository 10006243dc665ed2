package filteritems

import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModel
import ru.melrivel.app2.features.search.ui.items.filter.BaseCheckboxFilterItem

/**
 * Checkbox row of the search filter for remote work; its state is kept in RemoteWorkFilterViewModel.
 */
class RemoteWorkFilterItem(id: Long) : BaseCheckboxFilterItem(id) {
    override val titleResId: Int = R.string.remote_work

    override val viewModel: BaseCheckBoxFilterViewModel by itemViewModel<RemoteWorkFilterViewModel>()
}
