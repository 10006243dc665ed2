/*
 * Builds navigation arguments for the vacancy graph action by packing the vacancy id, the search
 * and recommendation ids and two origin flags into a Bundle.
 */
package actions

import androidx.navigation.NavDirections
import android.os.Bundle
import ru.melrivel.app2.R

data class ActionGlobalVacancyGraph(
    val id: Int,
    val searchId: String?,
    val recommendationId: String?,
    val fromRecommendations: Boolean,
    val fromSimilarCompanyVacancies: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_global_vacancyGraph

    /**
     * A new Bundle is built on each read, and null ids are stored as null values under their keys.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putInt("id", id)
        putString("searchId", searchId)
        putString("recommendation_id", recommendationId)
        putBoolean("from_recommendations", fromRecommendations)
        putBoolean("from_similar_company_vacancies", fromSimilarCompanyVacancies)
    }
}
