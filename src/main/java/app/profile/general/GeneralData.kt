/*
 * Holds a profile's general data, from names and contacts to region, metro stations, citizenship,
 * gender and family details.
 */
package app.profile.general

import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Contacts
import ru.melrivel.app2.components.models.resume.DataResumeMetroStation

/**
 * Every field is nullable with a null default, so an instance can be built by naming only the
 * fields at hand.
 */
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
    val hasChildren: Boolean? = null,
    val contacts: Contacts? = null
)
