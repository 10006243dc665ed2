/*
 * A singleton factory, usable as a function, for one-shot events carrying map coordinates.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import com.google.android.gms.maps.model.LatLng
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/** Provides [SingleLiveEvent] for map navigation (LatLng). */
internal object MapEventProvider : () -> SingleLiveEvent<LatLng> {
    /**
     * Returns a new holder on each call.
     */
    override fun invoke(): SingleLiveEvent<LatLng> = SingleLiveEvent()
}
