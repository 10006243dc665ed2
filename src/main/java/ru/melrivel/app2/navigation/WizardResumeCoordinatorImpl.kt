/*
 * Turns wizard-resume screen requests into calls on the inherited navigation helpers, packing each
 * screen's arguments into a Bundle through its generated Args class. Most methods navigate by
 * destination id, but openStep2 uses a generated Directions action and openCv hands off to the
 * injected CreateResumeCoordinator.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.R
import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.wizard.UserWizardData
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.features.dranetra.ui.DraneTraBottomSheetDialogFragmentArgs
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.features.resume.wizard.ui.experience.WizardResumeExperienceFragmentArgs
import ru.melrivel.app2.features.resume.wizard.ui.step1.WizardResumeStep1FragmentArgs
import ru.melrivel.app2.features.resume.wizard.ui.step1.WizardResumeStep1FragmentDirections
import ru.melrivel.app2.features.resume.wizard.ui.step3.WizardResumeStep3FragmentArgs
import ru.melrivel.app2.features.resume.wizard.ui.suggester.city.WizardResumeCitySuggesterFragmentArgs
import ru.melrivel.app2.features.resume.wizard.ui.suggester.country.WizardResumeCountrySuggestFragmentArgs
import ru.melrivel.app2.features.resume.wizard.ui.suggester.position.WizardResumeWishPositionSuggesterFragmentArgs

/**
 * @suppress
 */
class WizardResumeCoordinatorImpl(
    navControllerProvider: NavControllerProvider,
    private val cvCoordinator: CreateResumeCoordinator
) : BaseCoordinatorImpl(navControllerProvider),
    WizardResumeCoordinator {

    /**
     * Pops by the wizard graph's id; finishWizardWithMotivator falls back on this call and
     * showAutoresponseOffer begins with it.
     */
    override fun finishWizardResume() {
        popGraph(R.id.wizard_resume_graph)
    }

    override fun finishWizardWithMotivator(motivation: DataResponseMotivation?) {
        // When motivation is null the let block is skipped and the Elvis branch only closes the
        // wizard; otherwise its vacancy and region ids go to the motivator sheet through the
        // closeWizardToMotivator action.
        motivation?.let {
            val bundle = DraneTraBottomSheetDialogFragmentArgs(
                vacancyId = it.vacancyId,
                regionId = it.regionId
            ).toBundle()
            navigate(R.id.closeWizardToMotivator, bundle)
        } ?: finishWizardResume()
    }

    /**
     * The wizard graph is closed first; the autoresponse sheet then opens over the screen the
     * wizard was started from, as after a response with a resume.
     */
    override fun showAutoresponseOffer(
        autoresponseResumeData: AutoresponseResumeData,
        dataResponseMotivation: DataResponseMotivation?
    ) {
        finishWizardResume()
        // The source type is a constant, so this sheet is always opened as
        // after-response-with-resume whoever calls it.
        navigate(
            R.id.autoresponseInfo,
            AutoresponseInfoBottomSheetDialogFragmentArgs(
                autoresponseResumeData,
                AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_AFTER_RESPONSE_WITH_RESUME)
            ).toBundle()
        )
    }

    /**
     * The suggester gets the current text, possibly null, as its only argument; the wish-position
     * and country suggesters below follow the same pattern.
     */
    override fun openCitySuggester(suggest: String?) {
        navigate(
            R.id.wizard_resume_city_suggester_fragment,
            WizardResumeCitySuggesterFragmentArgs(suggest).toBundle()
        )
    }

    override fun openCv(cvSearchId: Int, cvHash: Int, full: Boolean) {
        // Forwards to the create-resume coordinator with cvHash first and cvSearchId second, the
        // reverse of this method's parameter order.
        cvCoordinator.openResume(cvHash, cvSearchId)
    }

    override fun openExperience(resumeId: Int, index: Int) {
        navigate(
            R.id.wizard_resume_experience,
            WizardResumeExperienceFragmentArgs(resumeId, index).toBundle()
        )
    }

    override fun openStep2() {
        // Uses the action defined on the step-1 destination rather than a bare id, and carries no
        // arguments.
        navigate(
            WizardResumeStep1FragmentDirections.wizardResumeStep1ToWizardResumeStep2()
        )
    }

    override fun openStep3(cvSearchId: Int, wizardHash: Int?) {
        // A null wizardHash is replaced by -1; for example openStep3(12, null) builds Step3 args
        // with hash -1 and search id 12.
        val bundle = WizardResumeStep3FragmentArgs(wizardHash ?: -1, cvSearchId).toBundle()
        navigate(R.id.wizard_resume_step3, bundle)
    }

    override fun openWishPositionSuggester(suggester: String?) {
        navigate(
            R.id.wizardWishPositionSuggest,
            WizardResumeWishPositionSuggesterFragmentArgs(suggester).toBundle()
        )
    }

    override fun startWizardResume(data: UserWizardData?) {
        // The possibly null wizard data becomes the step-1 screen's only argument, opened through
        // the wizard_resume_with_resume destination.
        val args = WizardResumeStep1FragmentArgs(data).toBundle()
        navigate(R.id.wizard_resume_with_resume, args)
    }

    override fun suggestCounty(suggest: String?) {
        navigate(
            R.id.wizardCountrySuggest,
            WizardResumeCountrySuggestFragmentArgs(suggest).toBundle()
        )
    }
}
