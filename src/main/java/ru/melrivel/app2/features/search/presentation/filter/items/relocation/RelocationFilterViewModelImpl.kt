/*
 * Check-box filter item for the relocation option; its Boolean value moves through the relocation
 * subscribe and update use cases given to the shared check-box base.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.relocation

import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.relocation.SubscribeRelocationFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.relocation.UpdateRelocationFilterUseCase

class RelocationFilterViewModelImpl(
    getUseCase: SubscribeRelocationFilterUseCase,
    setUseCase: UpdateRelocationFilterUseCase
) : BaseCheckBoxFilterViewModelImpl(getUseCase, setUseCase), RelocationFilterViewModel {

    override fun updateFilter(value: Boolean) {
        // The base update goes first, and then the event carries the new state.
        super.updateFilter(value)
        sendCheckBoxEvent("VACANCY-SEARCH-FORM_CLICK_NO-RELOCATION",  value)
    }
}
