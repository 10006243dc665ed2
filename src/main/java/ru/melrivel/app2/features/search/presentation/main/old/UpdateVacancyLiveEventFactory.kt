/*
 * Factory function that returns a new SingleLiveEvent of Int on every call.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

internal object UpdateVacancyLiveEventFactory : () -> SingleLiveEvent<Int> {

    override fun invoke(): SingleLiveEvent<Int> {
        return SingleLiveEvent()
    }
}
