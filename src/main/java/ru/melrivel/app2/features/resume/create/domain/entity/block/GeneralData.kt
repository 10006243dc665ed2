/*
 * Holds the general personal data block of a resume being created. Every field is nullable and
 * defaults to null, so a block can be built with only the parts filled in so far. allFieldNull
 * reports whether nothing has been filled in at all.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.block

import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.DataResumeMetroStation

// Основные данные
data class GeneralData(
    val name: String? = null,
    val firstName: String? = null,
    val secondName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val city: DataRegion? = null,
    val metroStations: List<DataResumeMetroStation>? = null,
    val citizenship: DataCitizenShip? = null,
    val gender: DataGender? = null,
    val isMarried: Boolean? = null,
    val hasChildren: Boolean? = null
) {
    /**
     * True only when all thirteen properties are null. An empty string or empty metroStations list
     * counts as filled, so a block with metroStations = emptyList() returns false.
     */
    fun allFieldNull(): Boolean =
        name == null && firstName == null && secondName == null && surname == null &&
        email == null && phone == null && birthday == null && city == null && metroStations == null &&
        citizenship == null && gender == null && isMarried == null && hasChildren == null
}
