/*
 * Factory function that creates a new SingleLiveEvent for DataSearchLocation values on each call,
 * so no two callers get the same instance.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

internal object UserLocationLiveEventFactory : () -> SingleLiveEvent<DataSearchLocation> {

    override fun invoke(): SingleLiveEvent<DataSearchLocation> {
        return SingleLiveEvent()
    }
}
