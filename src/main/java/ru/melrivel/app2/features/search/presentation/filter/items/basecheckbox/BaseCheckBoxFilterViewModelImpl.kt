/*
 * Narrows the generic filter item view model to Boolean filters and adds a helper that sends
 * checkbox analytics events through the inherited sendEvent.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

open class BaseCheckBoxFilterViewModelImpl(
    getUseCase: BaseSubscribeSearchFilterUseCase<Boolean>,
    setUseCase: BaseUpdateFilterUseCase<Boolean>
) : BaseFilterItemViewModelImpl<Boolean>(getUseCase, setUseCase), BaseCheckBoxFilterViewModel {

    fun sendCheckBoxEvent(event: String, value: Boolean) {
        // The boolean becomes a single "filters" parameter, where true gives "on" and false gives
        // "off".
        sendEvent(event = event, params = mapOf("filters" to if (value) "on" else "off"))
    }
}
