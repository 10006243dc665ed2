/*
 * Defines the kinds of entry a main block list can hold: a block of data, a recommendation text
 * line, or a vacancy with extra tracking values.
 */
package app.galdazo

import ru.melrivel.app2.components.models.galdazo.MainBlockData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

interface MainBlockItem {

    data class BlockItem(
        val data: MainBlockData
    ) : MainBlockItem

    data class RecommendationInfo(
        val text: String
    ) : MainBlockItem

    /**
     * Both recommendationId and additionalParams may be null; index is kept as given.
     */
    data class VacancyItem(
        val data: DataVacancy,
        val index: Int,
        val recommendationId: String?,
        val additionalParams: ParamsBundle?
    ) : MainBlockItem
}
