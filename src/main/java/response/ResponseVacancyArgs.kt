/*
 * Navigation arguments for the response screen. asBundle writes them to a Bundle, and fromBundle
 * reads them back under the same string keys.
 */
package response

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * Arguments of the response screen: the keys are the ones the response flow coordinators write
 * for it (see app.coordinator2.VacancyResponseCoordinator.openResponseForm).
 */
data class ResponseVacancyArgs(
    val recommendationId: String?,
    val question: String?,
    val vacancyData: ResponseVacancyData?,
    val additionalParams: ParamsBundle?,
    val sourceAdditionalParams: ParamsBundle?,
) : NavArgs {

    fun asBundle(): Bundle = Bundle().apply {
        // vacancyData is stored as a Parcelable and both ParamsBundle values as Serializable, so
        // reading them needs the matching getters.
        putParcelable("vacancyData", vacancyData)
        putString("recommendationId", recommendationId)
        putSerializable("additionalParams", additionalParams)
        putSerializable("sourceAdditionalParams", sourceAdditionalParams)
        putString("question", question)
    }

    companion object {
        /** The arguments [asBundle] wrote (navArgs reads them so). */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResponseVacancyArgs {
            // Setting the class loader lets getParcelable and getSerializable find the app's own
            // classes; without it, unmarshalling those types can fail.
            bundle.classLoader = ResponseVacancyArgs::class.java.classLoader
            // A missing key gives null for that field. The arguments are positional, so they must
            // stay in declared order: recommendationId, question, vacancyData, additionalParams,
            // sourceAdditionalParams.
            return ResponseVacancyArgs(
                bundle.getString("recommendationId"),
                bundle.getString("question"),
                bundle.getParcelable("vacancyData"),
                bundle.getSerializable("additionalParams") as ParamsBundle?,
                bundle.getSerializable("sourceAdditionalParams") as ParamsBundle?,
            )
        }
    }
}
