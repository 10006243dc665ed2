/*
 * Builds a DataResponseMotivation when run, taking the region id from the scenario's current
 * FilterCity and choosing the text between a resource string and filterName.
 */
package app.captcha

import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.scenarios.CreateVacancyResponseScenario
import java.util.concurrent.Callable

class MotivationResponseCallable(
    val fragment: CreateVacancyResponseScenario,
    val motivationCount: Int,
    val queryId: Int,
    val filterName: String?,
    val param: String?,
) : Callable<DataResponseMotivation> {

    override fun call(): DataResponseMotivation {
        val f = fragment
        // Throws ClassCastException if the tracker's current filter is not a FilterCity.
        val filter = f.analyticsTracker.F() as FilterCity
        val regId = filter.regionId
        var text: String? = f.context.getString(2132018262)
        // A null param drops the resource string, so filterName becomes the text; otherwise
        // filterName is not used.
        if (param == null) {
            text = null
        }
        return DataResponseMotivation(motivationCount, regId, queryId, text ?: filterName)
    }
}
