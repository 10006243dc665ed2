/*
 * Checkbox filter item for the pensioner flag. It stores values through the inherited checkbox
 * base with the pensioner use cases and reports each change to analytics.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.pensioner

import ru.melrivel.app2.features.search.domain.usecase.filter.pensioner.SubscribePensionerFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.pensioner.UpdatePensionerFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModelImpl

class PensionerFilterViewModelImpl(
    getUseCase: SubscribePensionerFilterUseCase,
    setUseCase: UpdatePensionerFilterUseCase
) : BaseCheckBoxFilterViewModelImpl(getUseCase, setUseCase), PensionerFilterViewModel {

    override fun updateFilter(value: Boolean) {
        // The base stores the value before the event is sent, so a throwing update skips the
        // report.
        super.updateFilter(value)
        sendCheckBoxEvent("VACANCY-SEARCH-FORM_CLICK_FOR-PENSIONER", value)
    }
}
