/*
 * Wraps a location lookup as a Maybe, so subscribers must handle the empty case as well as success
 * and error.
 */
package ru.melrivel.app2.shared.usecase.location

import android.location.Location
import io.reactivex.Maybe
import ru.melrivel.app2.components.location.request.RxLocationRequest

class GetLocationUseCase(private val rxLocationRequest: RxLocationRequest) {

    operator fun invoke(): Maybe<Location> {
        return rxLocationRequest.getLocation()
    }

}
