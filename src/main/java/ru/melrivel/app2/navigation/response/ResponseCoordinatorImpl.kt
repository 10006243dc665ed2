package ru.melrivel.app2.navigation.response

import responserouting.ResponseRouter
import vacancyresponse.ResponseVacancyArgs
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import app.navigation.NavControllerProvider
import java.util.Optional
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.features.response.ui.missingfields.MissingField
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

/**
 * Routes the vacancy response screens through the shared navigation controller; every bundle key
 * here must match the argument names the target destination reads.
 */
class ResponseCoordinatorImpl(
    navControllerProvider: NavControllerProvider,
) : BaseCoordinatorImpl(navControllerProvider), ResponseRouter {

    override fun toMissingFields(
        resumeId: Int,
        resumePublished: Boolean,
        vacancyData: ResponseVacancyData,
        missingFields: List<MissingField>,
        recommendationId: String?,
        question: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    ) {
        // The list is copied into a typed array because Bundle stores parcelable arrays, not
        // ArrayList.
        navigateTo(
            destinationId = R.id.responseMissingFieldsFragment,
            args = Bundle().apply {
                putInt("resumeId", resumeId)
                putBoolean("resumePublished", resumePublished)
                putParcelable("vacancyData", vacancyData)
                putParcelableArray("fields", missingFields.toTypedArray())
                putString("recommendationId", recommendationId)
                putString("question", question)
                // Null parameter bundles are stored as null values, so the destination receives
                // the key either way.
                putSerializable("additionalParams", additionalParams)
                putSerializable("sourceParams", sourceParams)
            }
        )
    }

    /**
     * Opens [VacancyResponseFragment]. This fragment "sits" on top of [ResponseMissingFieldsFragment] in the backstack.
     * When user closes him - user returns to the [ResponseMissingFieldsFragment].
     */
    fun openVacancyResponse(
        vacancyId: String?,
        recommendationId: String?,
        vacancyData: ResponseVacancyData?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    ) {
        // The id is read once so the back stack check and the navigation target stay the same
        // destination.
        val destinationId = R.id.vacancyResponseFragment
        // Returns to an already opened response screen instead of opening a new one
        val isVacancyResponseOpened = popBackStackTo(destinationId, inclusive = false)
        // The pop returns true only when the screen was already on the back stack; then it is
        // reused, and the new arguments are not applied.
        if (isVacancyResponseOpened) return
        navigateTo(
            destinationId = R.id.vacancyResponseFragment,
            args = ResponseVacancyArgs(
                vacancyId = vacancyId,
                recommendationId = recommendationId,
                vacancyData = vacancyData,
                additionalParams = additionalParams,
                sourceParams = sourceParams
            ).toBundle(),
            navOptions = navOptions {
                // Clears everything above the missing-fields screen but keeps it, so closing the
                // response screen returns there.
                popUpTo(id = R.id.responseMissingFieldsFragment) { inclusive = false }
            },
            extras = null
        )
    }

    /**
     * Opens response flow from vacancy response flow:
     * 1) [ResponseFlowFragment]
     * 2) [VacancyResponseFragment]
     */
    fun openResponseWithResume(
        resumeId: Int,
        vacancyData: ResponseVacancyData,
        vacancyId: String?,
        recommendationId: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    ) {
        // vacancyData.vacancyId fills the numeric vacancy id; the nullable vacancyId string goes to
        // the response screen.
        val flowData = SoltaRaData.Response(
            resumeId = resumeId,
            vacancyId = vacancyData.vacancyId,
            recommendationId = recommendationId,
            additionalParams = additionalParams,
            sourceParams = sourceParams
        )
        // The flow screen is pushed first so that the response screen opened next sits above it on
        // the back stack.
        navigateTo(
            destinationId = R.id.responseFlowFragment,
            args = Bundle().apply {
                putString("question", null)
                putParcelable("soltaRaData", flowData)
            }
        )
        // May return early without navigating if a response screen is already on the back stack.
        openVacancyResponse(
            vacancyId = vacancyId,
            recommendationId = recommendationId,
            vacancyData = vacancyData,
            additionalParams = additionalParams,
            sourceParams = sourceParams
        )
    }

    /**
     * Pops the similar-vacancy response screen and any previous motivation screen, then opens the motivation screen.
     */
    fun openResponseMotivation(responseMotivation: DataResponseMotivation) {
        // Both pops run before navigating, so at most one motivation screen stays on the back
        // stack; a pop does nothing when its screen is absent.
        popBackStackTo(R.id.responseToSimilarFragment, inclusive = true)
        popBackStackTo(R.id.responseMotivationFragment, inclusive = true)
        navigateTo(R.id.responseMotivationFragment, Bundle().apply {
            putParcelable("motivationData", responseMotivation)
        })
    }

    /**
     * Opens the response flow for a vacancy
     * @param resumeId id of user's resume to respond with
     * @param vacancyId id of vacancy to respond to
     * @param vacancyUrl page url of vacancy to respond to
     * @param advResponseId id of adv response
     * @param responseParams optional parameters for response
     * @param sourceParams optional parameters for source
     */
    fun openResponseFlow(
        resumeId: Int,
        vacancyId: Int,
        vacancyUrl: String?,
        advResponseId: String?,
        responseParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    ) {
        val flowData = SoltaRaData.Response(
            resumeId = resumeId,
            vacancyId = vacancyId,
            recommendationId = advResponseId,
            additionalParams = responseParams,
            sourceParams = sourceParams
        )
        // The "question" key is always written, as null, so the destination finds it present.
        navigateTo(R.id.responseFlowFragment, Bundle().apply {
            putString("question", null)
            putParcelable("soltaRaData", flowData)
        })
    }

    override fun toCreateResume(vacancyData: ResponseVacancyData) {
        navigateTo(
            destinationId = R.id.createSoltaRaFragment,
            args = Bundle().apply {
                putParcelable("flowType", CreateSoltaRaType.Response(vacancyData))
            }
        )
    }

    /**
     * Delegates to openVacancyResponse, so an already open response screen is reused.
     */
    fun openVacancyResponseFlow(
        vacancyId: String?,
        recommendationId: String?,
        vacancyData: ResponseVacancyData,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    ) {
        openVacancyResponse(
            vacancyId = vacancyId,
            recommendationId = recommendationId,
            vacancyData = vacancyData,
            additionalParams = additionalParams,
            sourceParams = sourceParams
        )
    }

    /** The response is sent: the sheet closes. */
    override fun toSuccess(motivation: Optional<DataResponseMotivation>) {
        popBackStack()
    }

    /** The vacancy already has the user's response: the sheet closes. */
    override fun setVisibility(menuId: Int, visible: Boolean) {
        popBackStack()
    }

    /** The resume, for the vacancy, as CreateResumeCoordinatorImpl.openResume opens it. */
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

    /** Back from the missing fields to the resumes. */
    override fun toResumeList() {
        popBackStack()
    }
}
