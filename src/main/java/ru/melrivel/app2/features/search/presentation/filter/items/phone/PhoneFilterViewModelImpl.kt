/*
 * Check-box filter item for the phone option; the Boolean value is read through the subscribe use
 * case and written through the update use case, both handed to the check-box base.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.phone

import ru.melrivel.app2.features.search.domain.usecase.filter.phone.SubscribePhoneFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.phone.UpdatePhoneFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModelImpl

class PhoneFilterViewModelImpl(
    getUseCase: SubscribePhoneFilterUseCase,
    setUseCase: UpdatePhoneFilterUseCase
) : BaseCheckBoxFilterViewModelImpl(getUseCase, setUseCase), PhoneFilterViewModel {
    override fun updateFilter(value: Boolean) {
        super.updateFilter(value)
        // Runs only after the base update, passing the new checked state with the event name.
        sendCheckBoxEvent("VACANCY-SEARCH-FORM_CLICK_NO-PHONES",  value)
    }

}
