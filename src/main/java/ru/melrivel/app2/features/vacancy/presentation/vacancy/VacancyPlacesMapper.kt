/*
 * Maps a location to whatever b_2.t returns for it and adds no processing of its own.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import re.b_2
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

class VacancyPlacesMapper : (MelrivelLatLng) -> Any? {
    override fun invoke(location: MelrivelLatLng): Any? {
        return b_2.t(location)
    }
}
