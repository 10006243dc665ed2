package settings

import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * How a vacancy snippet is shown and logged: the search or recommendation it came from, the
 * analytics screen and params of the list, and whether the distance to the place is shown.
 */
data class VacancySettings(
    val searchId: String? = null,
    val recommendationId: String? = null,
    val screenId: String? = null,
    val params: ParamsBundle? = null,
    val additionalParams: ParamsBundle? = null,
    val showDistance: Boolean = false,
)
