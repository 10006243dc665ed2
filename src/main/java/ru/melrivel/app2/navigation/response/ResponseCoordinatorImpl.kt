package ru.melrivel.app2.navigation.response

import vacancy.response.ResponseCoordinator
import vacancyresponse.ResponseVacancyArgs
import android.os.Bundle
import androidx.navigation.navOptions
import app.navigation.NavControllerProvider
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
) : BaseCoordinatorImpl(navControllerProvider), ResponseCoordinator {

    override fun openMissingFieldsResponse(
        resumeId: Int,
        resumePublished: Boolean,
        vacancyData: ResponseVacancyData,
        missingFields: ArrayList<MissingField>,
        recommendationId: String?,
        question: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    ) {
        // The list is copied into a typed array because Bundle stores parcelable arrays, not
        // ArrayList.
        navigateTo(
            id = R.id.responseMissingFieldsFragment,
            bundle = Bundle().apply {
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
            id = R.id.vacancyResponseFragment,
            bundle = ResponseVacancyArgs(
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
            }
        )
    }

    /**
     * Opens response flow from vacancy response flow:
     * 1) [ResponseFlowFragment]
     * 2) [VacancyResponseFragment]
     */
    override fun openResponseWithResume(
        resumeId: Int,
        vacancyData: ResponseVacancyData,
        vacancyId: String?,
        recommendationId: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?,
    ) {
        // vacancyData.vacancyId fills the numeric vacancy id, while the nullable vacancyId string
        // is passed as the vacancy url.
        val flowData = SoltaRaData.Response(
            resumeId = resumeId,
            vacancyId = vacancyData.vacancyId,
            vacancyUrl = vacancyId,
            advResponseId = recommendationId,
            responseParams = additionalParams,
            sourceParams = sourceParams
        )
        // The flow screen is pushed first so that the response screen opened next sits above it on
        // the back stack.
        navigateTo(
            id = R.id.responseFlowFragment,
            bundle = Bundle().apply {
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
    override fun openResponseMotivation(responseMotivation: DataResponseMotivation) {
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
    override fun openResponseFlow(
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
            vacancyUrl = vacancyUrl,
            advResponseId = advResponseId,
            responseParams = responseParams,
            sourceParams = sourceParams
        )
        // The "question" key is always written, as null, so the destination finds it present.
        navigateTo(R.id.responseFlowFragment, Bundle().apply {
            putString("question", null)
            putParcelable("soltaRaData", flowData)
        })
    }

    override fun openCreateSoltaRa(vacancyData: ResponseVacancyData) {
        navigateTo(
            id = R.id.createSoltaRaFragment,
            bundle = Bundle().apply {
                putParcelable("flowType", CreateSoltaRaType.Response(vacancyData))
            }
        )
    }

    /**
     * Delegates to openVacancyResponse, so an already open response screen is reused.
     */
    override fun openVacancyResponseFlow(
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
}
