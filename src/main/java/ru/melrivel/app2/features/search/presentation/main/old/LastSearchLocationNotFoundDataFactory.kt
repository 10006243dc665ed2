/*
 * Creates a new Unit-typed SingleLiveEvent on each call, so the event carries no payload.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

internal object LastSearchLocationNotFoundDataFactory : () -> SingleLiveEvent<Unit> {
    override fun invoke(): SingleLiveEvent<Unit> {
        return SingleLiveEvent()
    }
}
