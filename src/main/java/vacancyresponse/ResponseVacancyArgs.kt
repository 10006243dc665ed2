package vacancyresponse

import android.os.Bundle
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * Arguments of the vacancy response screen (vacancyResponseFragment) as ResponseCoordinatorImpl.openVacancyResponse
 * writes them: the vacancy (its id as text and its data), the recommendation and the analytics params.
 */
data class ResponseVacancyArgs(
    val vacancyId: String?,
    val recommendationId: String?,
    val vacancyData: ResponseVacancyData?,
    val additionalParams: ParamsBundle?,
    val sourceParams: ParamsBundle?,
) {

    fun toBundle(): Bundle = Bundle().apply {
        putString("vacancyId", vacancyId)
        putString("recommendationId", recommendationId)
        putParcelable("vacancyData", vacancyData)
        putSerializable("additionalParams", additionalParams)
        putSerializable("sourceParams", sourceParams)
    }
}
