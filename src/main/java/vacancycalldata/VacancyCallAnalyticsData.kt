package vacancycalldata

import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/** Where the call dialog was opened from and what its analytics events carry. */
data class VacancyCallAnalyticsData(
    val screenName: String?,
    val source: VacancyResponseSource?,
    val searchId: String?,
    val recommendationId: String?,
    val additionally: ParamsBundle?,
    val extraParams: ParamsBundle?
)
