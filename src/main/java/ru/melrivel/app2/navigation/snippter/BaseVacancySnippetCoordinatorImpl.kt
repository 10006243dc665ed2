/*
 * Shared navigation for vacancy snippets, fixed per subclass by a VacancyResponseSource and an
 * optional analytics screen name. Each method unpacks the vacancy from its DataSearchId wrapper,
 * builds the target screen's generated Args into a Bundle, and navigates by destination id; auth
 * alone is delegated to the RootCoordinator.
 */
package ru.melrivel.app2.navigation.snippter

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.wizard.UserWizardData
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.company.ui.CompanyFragmentArgs
import ru.melrivel.app2.features.resume.wizard.ui.step1.WizardResumeStep1FragmentArgs
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.snippet.navigation.VacancySnippetCoordinator
import ru.melrivel.app2.shared.vacancycall.ui.VacancyCallBottomSheetDialogFragmentArgs
import ru.melrivel.app2.ui.screen.vacancyrespondchat.fragment.VacancyRespondChatFragmentArgs
import ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment.VacancyRespondCvFragmentArgs
import ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment.VacancyRespondNoCvFragmentArgs

/**
 * vacancyResponseSource and analyticScreenName are set once per instance and copied into the
 * arguments of the call dialog and respond screens.
 */
abstract class BaseVacancySnippetCoordinatorImpl(
    navControllerProvider: NavControllerProvider,
    val vacancyResponseSource: VacancyResponseSource,
    val analyticScreenName: String?,
    private val rootCoordinator: RootCoordinator
) : BaseCoordinatorImpl(navControllerProvider), VacancySnippetCoordinator {

    override fun openCallDialog(vacancySearchId: DataSearchId<DataVacancy>) {
        val vacancy = vacancySearchId.data
        // A null telephoneList yields a null phones array; searchId comes from the wrapper, not
        // from the vacancy.
        val bundle = VacancyCallBottomSheetDialogFragmentArgs(
            vacancyResponseSource = vacancyResponseSource,
            vacancy = vacancy.id,
            phones = vacancy.telephoneList?.toTypedArray(),
            person = vacancy.contactFio,
            searchId = vacancySearchId.searchId,
            analyticScreenName = analyticScreenName
        ).toBundle()
        navigate(R.id.vacancy_call_navigation, bundle)
    }

    override fun openRespondChat(id: Int) {
        val bundle = VacancyRespondChatFragmentArgs(
            responseId = id, isFromSnippet = vacancyResponseSource == VacancyResponseSource.SNIPPET
        ).toBundle()
        navigate(R.id.respond_chat_graph, bundle)
    }

    override fun openRespondCv(vacancySearchId: DataSearchId<DataVacancy>) {
        val vacancy = vacancySearchId.data
        // Location prefers the first place's region and falls back to the city: with no places and
        // city id 5 the screen gets that city's name and 5; with neither, an empty string and -1.
        // A first place without a region also falls back to the city.
        val bundle = VacancyRespondCvFragmentArgs(
            vacancyId = vacancy.id,
            position = vacancy.name.orEmpty(),
            location = vacancy.places?.firstOrNull()?.region?.fullName
                ?: vacancy.city?.name.orEmpty(),
            locationId = vacancy.places?.firstOrNull()?.region?.id
                ?: vacancy.city?.id
                ?: -1,
            respondPossibility = vacancy.responsePossibility,
            vacancyResponseSource = vacancyResponseSource,
            searchId = vacancySearchId.searchId
        ).toBundle()
        navigate(R.id.respond_cv_graph, bundle)
    }

    override fun openRespondNoCv(vacancySearchId: DataSearchId<DataVacancy>) {
        val vacancy = vacancySearchId.data
        // Builds location the same way as openRespondCv, but omits respondPossibility and always
        // marks the response as not after registration.
        val bundle = VacancyRespondNoCvFragmentArgs(
            vacancyId = vacancy.id,
            position = vacancy.name.orEmpty(),
            location = vacancy.places?.firstOrNull()?.region?.fullName
                ?: vacancy.city?.name.orEmpty(),
            locationId = vacancy.places?.firstOrNull()?.region?.id
                ?: vacancy.city?.id
                ?: -1,
            searchId = vacancySearchId.searchId,
            isAfterRegistration = false,
            vacancyResponseSource = vacancyResponseSource
        ).toBundle()
        navigate(R.id.respond_no_cv_graph, bundle)
    }

    override fun showAuth(id: Int) {
        // Only the vacancy id is forwarded, so needResume and phone keep RootCoordinator's
        // defaults.
        rootCoordinator.showAuth(vacancyId = id)
    }

    override fun showCompany(id: Int) {
        val bundle = CompanyFragmentArgs(companyId = id).toBundle()
        navigate(R.id.company_vacancy_graph, bundle)
    }

    override fun startWizardResume(data: UserWizardData?) {
        // Same bundle and destination as WizardResumeCoordinatorImpl.startWizardResume, letting a
        // snippet start the wizard directly.
        val args = WizardResumeStep1FragmentArgs(data).toBundle()
        navigate(R.id.wizard_resume_with_resume, args)
    }
}
