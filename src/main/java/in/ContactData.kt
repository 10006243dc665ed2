package `in`

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.profile.DataGender
import java.util.Date

/**
 * The contact part of a resume that the wizard's first step collects and the server checks:
 * everything is optional, an empty ContactData means nothing is known yet.
 */
data class ContactData(
    val gender: DataGender? = null,
    val fullName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val birthday: Date? = null,
    val city: DataRegion? = null,
    val emailStatus: String? = null,
)
