/*
 * Routes the vacancy-response flow to its screens. Each method packs its inputs into a Bundle
 * keyed by argument name and calls navigateWithDefaults, while sign-in and leaving the flow go to
 * the two routers. Model values are stored as Parcelable when their type implements it, otherwise
 * as Serializable; where neither applies, the required values throw and the optional ParamsBundle
 * values are left out. The response source given at construction is sent with the call sheet and
 * decides whether a response status is marked as coming from a snippet.
 */
package app.vacancy.response

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavControllerProvider
import ru.melrivel.app2.components.models.search.DataSearchId
import router.AuthRouter
import coordinator.CoordinatorContract
import java.io.Serializable
import response.ResponseVacancyArgs
import app.ui.blocking.ResumeRouter
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import vacancy.callsheet.VacancyCallBottomSheetDialogFragmentArgs

abstract class VacancyResponseCoordinator(
    navControllerProvider: NavControllerProvider,
    private val vacancyResponseSource: VacancyResponseSource,
    private val defaultSource: String?,
    private val authRouter: AuthRouter,
    private val flowRouter: ResumeRouter,
) : BaseCoordinatorImpl(navControllerProvider), CoordinatorContract {

    override fun finishFlow() {
        // Leaving the flow is delegated to the router's canNavigateBack, and its return value is
        // discarded.
        flowRouter.canNavigateBack()
    }

    override fun openResponseScreen(
        vacancyResponseData: ResponseVacancyData?,
        recommendationId: String?,
        additionalParams: ParamsBundle?,
        sourceParams: ParamsBundle?
    ) {
        // The arguments are positional, and the second slot is always passed null.
        navigateWithDefaults(
            destinationId = R.id.fragmentResponseCV,
            arguments = ResponseVacancyArgs(
                recommendationId,
                null,
                vacancyResponseData,
                additionalParams,
                sourceParams
            ).asBundle()
        )
    }

    override fun openCreateSoltaRa(vacancyResponseData: ResponseVacancyData?) {
        // Missing response data is replaced with ResponseVacancyData(-1), so the flow type is
        // never built on null.
        val flowType: CreateSoltaRaType = CreateSoltaRaType.Response(
            vacancyResponseData ?: ResponseVacancyData(-1)
        )
        val bundle = Bundle()
        // Parcelable is tried first, so a type implementing both interfaces is stored only as
        // Parcelable under the key flowType.
        if (Parcelable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
            bundle.putParcelable("flowType", flowType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
                throw UnsupportedOperationException(CreateSoltaRaType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("flowType", flowType as Serializable)
        }
        // The flow type is the only argument handed to the resume-creation graph.
        navigateWithDefaults(
            destinationId = R.id.create_resume_graph,
            arguments = bundle
        )
    }

    override fun onAuthAction(action: AuthAction?) {
        // Only the action's value is passed on, and a null action becomes a null value for
        // openAuth.
        authRouter.openAuth(action?.value)
    }

    override fun openImportResume(integer: Int?) {
        // A null integer is passed to the additional data as is.
        val additional = ImportResumeAdditionalData(integer)
        val bundle = Bundle()
        // The source is always an empty string. ImportResumeBottomSheetDialogFragmentArgs accepts
        // it, because it rejects only a missing key or a null value.
        bundle.putString("source", "")
        if (Parcelable::class.java.isAssignableFrom(ImportResumeAdditionalData::class.java)) {
            bundle.putParcelable("additional", additional)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ImportResumeAdditionalData::class.java)) {
                throw UnsupportedOperationException(ImportResumeAdditionalData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("additional", additional as Serializable)
        }
        navigateWithDefaults(
            destinationId = R.id.importResumeBottomSheet,
            arguments = bundle
        )
    }

    override fun openVacancyResponse(
        vacancySearchId: DataSearchId<DataVacancy>,
        recommendationId: String?,
        additionalParams: ParamsBundle?,
        analyticScreenName: String?,
        source: ParamsBundle?
    ) {
        // Every call-sheet field except searchId is read from the vacancy data inside the
        // search-id wrapper.
        val vacancyId = vacancySearchId.data.id
        // This is null when the vacancy has no phone list, and putParcelableArray then stores null
        // under "phones".
        val phones = vacancySearchId.data.telephoneList?.toTypedArray()
        // A null screen name falls back to the coordinator's default source, which may itself be
        // null.
        val analyticScreenNameResult = analyticScreenName ?: defaultSource
        val searchId = vacancySearchId.searchId
        val person = vacancySearchId.data.contactFio

        VacancyCallBottomSheetDialogFragmentArgs(
            vacancyResponseSource = vacancyResponseSource,
            vacancy = vacancyId,
            phones = phones,
            person = person,
            searchId = searchId,
            recommendationId = recommendationId,
            additionalParams = additionalParams,
            analyticScreenName = analyticScreenNameResult,
            sourceParams = source
        )

        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
            bundle.putParcelable("vacancyResponseSource", vacancyResponseSource as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
                throw UnsupportedOperationException(VacancyResponseSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("vacancyResponseSource", vacancyResponseSource)
        }
        bundle.putInt("vacancy", vacancyId)
        bundle.putParcelableArray("phones", phones)
        bundle.putString("person", person)
        bundle.putString("searchId", searchId)
        // This value goes under the key recommendation_id, not in the camel case used by the other
        // keys, so readers must use that exact key.
        bundle.putString("recommendation_id", recommendationId)
        // Unlike the required values above, nothing is thrown here. If ParamsBundle were neither
        // Parcelable nor Serializable, additionalParams and sourceParams would simply be left out
        // of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
            bundle.putParcelable("additionalParams", additionalParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
            bundle.putSerializable("additionalParams", additionalParams)
        }
        bundle.putString("analyticScreenName", analyticScreenNameResult)
        if (Parcelable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
            bundle.putParcelable("sourceParams", source as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
            bundle.putSerializable("sourceParams", source)
        }
        navigateWithDefaults(
            destinationId = R.id.vacancyCallBottomSheetDialog,
            arguments = bundle
        )
    }

    override fun openCompanyScreen(companyId: Int) {
        // The company id is the only argument passed to the company card.
        navigateWithDefaults(
            destinationId = R.id.companyCardFragment,
            arguments = Bundle().apply { putInt("companyId", companyId) }
        )
    }

    override fun openResponseStatus(responseId: Int) {
        // Only the SNIPPET source sets isFromSnippet. For example, a coordinator built with any
        // other source always sends false.
        val isFromSnippet = vacancyResponseSource == VacancyResponseSource.SNIPPET
        val bundle = Bundle().also {
            it.putInt("response_id", responseId)
            it.putBoolean("isFromSnippet", isFromSnippet)
        }
        navigateWithDefaults(
            destinationId = R.id.fragment_response_status,
            arguments = bundle
        )
    }
}
