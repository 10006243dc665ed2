/*
 * Checkbox filter item for the disability flag. Reads and writes go through the inherited checkbox
 * base using the disability subscribe and update use cases, and each update also reports an
 * analytics event.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.disability

import ru.melrivel.app2.features.search.domain.usecase.filter.disability.SubscribeDisabilityFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.disability.UpdateDisabilityFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModelImpl

class DisabilityFilterViewModelImpl(
    getUseCase: SubscribeDisabilityFilterUseCase,
    setUseCase: UpdateDisabilityFilterUseCase
) : BaseCheckBoxFilterViewModelImpl(getUseCase, setUseCase), DisabilityFilterViewModel {

    override fun updateFilter(value: Boolean) {
        // The base stores the new flag first, so the event on the next line is sent only if this
        // call returns without throwing.
        super.updateFilter(value)
        // The event carries the new boolean, so checking and unchecking the box produce separate
        // reports.
        sendCheckBoxEvent("VACANCY-SEARCH-FORM_CLICK_FOR-DISABLED", value)
    }
}
