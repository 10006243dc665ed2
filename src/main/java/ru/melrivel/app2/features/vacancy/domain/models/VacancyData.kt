/*
 * Groups a vacancy with its nullable search id and profession, a list of map coordinates, and its
 * ImagePreloads.
 */
package ru.melrivel.app2.features.vacancy.domain.models

import ru.melrivel.app2.components.models.profession.Profession
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class VacancyData(
    val vacancy: DataVacancy,
    val searchId: String?,
    val coordinates: List<MelrivelLatLng>,
    val imagePreloads: ImagePreloads,
    val profession: Profession?,
)
