package responserouting

import android.os.Bundle
import androidx.core.os.bundleOf
import app.navigation.NavControllerProvider
import java.util.Optional
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.features.response.ui.missingfields.MissingField
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * [ResponseRouter] on the app's navigation: a resume opens as CreateResumeCoordinatorImpl.openResume opens it
 * (resumeFragment, with the vacancy), a new one as VacancyResponseCoordinator.openCreateSoltaRa starts it.
 */
class ResponseRouterImpl(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), ResponseRouter {

    override fun toMissingFields(
        resumeId: Int,
        resumePublished: Boolean,
        vacancyData: ResponseVacancyData,
        missingFields: List<MissingField>,
        recommendationId: String?,
        letter: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    ) {
        navigate(R.id.missingFieldsBottomSheetDialogFragment, Bundle().apply {
            putInt("resumeId", resumeId)
            putBoolean("resumePublished", resumePublished)
            putParcelable("vacancyData", vacancyData)
            putParcelableArray("fields", missingFields.toTypedArray())
            putString("recommendationId", recommendationId)
            putString("question", letter)
            putSerializable("additionalParams", additionalParams)
            putSerializable("sourceParams", sourceParams)
        })
    }

    override fun toResumeList() {
        popBackStack()
    }

    override fun toSuccess(motivation: Optional<DataResponseMotivation>) {
        popBackStack()
    }

    override fun setVisibility(menuId: Int, visible: Boolean) {
        popBackStack()
    }

    override fun toCreateResume(vacancyData: ResponseVacancyData) {
        navigate(R.id.create_resume_graph, Bundle().apply {
            putParcelable("flowType", CreateSoltaRaType.Response(vacancyData))
        })
    }

    override fun toEditResume(
        resumeId: Int,
        vacancyId: Int,
        recommendationId: String?,
        letter: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    ) {
        navigate(R.id.resumeFragment, bundleOf("resumeId" to resumeId, "vacancyId" to vacancyId))
    }
}
