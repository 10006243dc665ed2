/*
 * Packs the vacancy pager action's arguments, including an optional ParamsBundle, into a Bundle
 * for navigation.
 */
package actions

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

data class ActionGlobalVacancyPagerFragment(
    val id: Int,
    val searchId: String?,
    val recommendationId: String?,
    val additionalParams: ParamsBundle?,
    val swipable: Boolean,
    val fromSimilarCompanyVacancies: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_global_vacancyPagerFragment

    override val arguments: Bundle get() = Bundle().apply {
        putInt("id", id)
        putString("searchId", searchId)
        putString("recommendation_id", recommendationId)
        // This check runs on ParamsBundle's class at runtime. Parcelable is tried before
        // Serializable, and if ParamsBundle implements neither, no "additionalParams" entry is
        // written.
        if (Parcelable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
            // A null additionalParams is stored as a null Parcelable under the key.
            putParcelable("additionalParams", additionalParams as Parcelable?)
        } else {
            if (Serializable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
                putSerializable("additionalParams", additionalParams as Serializable?)
            }
        }
        putBoolean("swipable", swipable)
        putBoolean("from_similar_company_vacancies", fromSimilarCompanyVacancies)
    }
}
