/*
 * Checkbox filter view model for the agency filter, which reuses the base checkbox subscribe and
 * update logic and adds an analytics event on each change.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.agency

import ru.melrivel.app2.features.search.domain.usecase.filter.agency.SubscribeAgencyFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.agency.UpdateAgencyFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModelImpl

class AgencyFilterItemViewModelImpl(
    getUseCase: SubscribeAgencyFilterUseCase,
    setUseCase: UpdateAgencyFilterUseCase
) : BaseCheckBoxFilterViewModelImpl(getUseCase, setUseCase), AgencyFilterItemViewModel {

    override fun updateFilter(newValue: Boolean) {
        // The base update runs first, and then the event is sent with the new value turned into
        // "on" or "off".
        super.updateFilter(newValue)
        sendCheckBoxEvent(event = "VACANCY-SEARCH-FORM_CLICK_NO-AGENCIES", value = newValue)
    }
}
