/*
 * Turns the resume wizard's and resume editor's callbacks into navigation on the controller that
 * BaseCoordinatorImpl gets from the provider. Most methods push one destination with a bundle
 * whose keys the target screen reads. Nullable ids are replaced by a sentinel (-1 in most editors,
 * 0 in a few) so the receiving screen always gets a plain int. Some methods first reshape the back
 * stack, popping to or past the intro, the resume screen or the login/register response screen,
 * before opening the next screen. showImage leaves the graph and hands a file to another app
 * through an implicit intent. The provider is the only state.
 */
package ru.melrivel.app2.navigation.resume.create

import app.soltara.ResumeWizardView
import android.content.Intent
import android.net.Uri
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.components.models.login.TypeLogin
import app.navigation.NavControllerProvider
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import app.auth.contacts.ContactsConfirmFragmentArgs
import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

/**
 * Serves both ResumeWizardView and CreateResumeCoordinator from one object, so wizard steps and
 * resume editor screens share the same controller and back stack.
 */
class CreateResumeCoordinatorImpl(
    provider: NavControllerProvider,
) : BaseCoordinatorImpl(provider), ResumeWizardView, CreateResumeCoordinator {

    override fun showIntro() {
        // Pops back to the intro screen and keeps it, so the wizard's start screen stays on the
        // stack.
        popBackStackTo(R.id.introResumeWizardFragment, inclusive = false)
    }

    override fun showEmailInput(query: String?) {
        navigate(
            id = R.id.queryInputFragment,
            bundle = bundleOf("query" to query),
        )
    }

    override fun showAgeInput(ageIndex: Int?) {
        navigate(
            id = R.id.ageSelectFragment,
            bundle = Bundle().apply {
                // The experience editor's index (its "experienceId"); a null index becomes -1, a new
                // entry, so the editor can tell "nothing selected" from index 0.
                putInt("experienceId", ageIndex ?: -1)
                putString("source", null)
            },
        )
    }

    override fun showStepIndex(index: Int) {
        navigate(
            id = R.id.createResumeStepFragment,
            bundle = bundleOf("resumeId" to index),
        )
    }

    /** Closes the calling editor: its node's local action of this id pops it. */
    override fun goBack() {
        navigate(
            id = R.id.createResumeBackQuestionFragment,
        )
    }

    /**
     * Closes only the topmost screen and returns to whichever screen opened the selection; unlike
     * showIntro it names no target destination.
     */
    override fun finishSelection() {
        popBackStack()
    }

    override fun showNext() {
        navigate(
            id = R.id.createResumeFinishFragment,
        )
    }

    override fun showCityInput(text: String?) {
        navigate(
            id = R.id.cityInputFragment,
            bundle = bundleOf("text" to text),
        )
    }

    override fun showWorkRegions(data: WorkRegions) {
        navigate(
            id = R.id.workRegionsFragment,
            bundle = Bundle().apply {
                putParcelable("workRegions", data)
            },
        )
    }

    override fun showCancelButton() {
        navigate(
            id = R.id.createResumeExitQuestionFragment,
        )
    }

    override fun showApplyButton() {
        navigate(
            id = R.id.createResumeCompletionFragment,
            bundle = bundleOf("source" to null),
        )
    }

    /**
     * Hands the flow data to the use-existent screen in the same question/soltaRaData bundle that
     * restoreFlowData and showDateRange build, with question present but null.
     */
    override fun saveFlowData(soltaRaData: SoltaRaData) {
        navigate(
            id = R.id.createResumeUseExistentFragment,
            bundle = Bundle().apply {
                putString("question", null)
                putParcelable("soltaRaData", soltaRaData)
            },
        )
    }

    /**
     * url is stored under photoUrl and middleName under previewUrl; a null middleName is kept as a
     * null string rather than left out.
     */
    override fun showNamePair(url: String, middleName: String?) {
        navigate(
            id = R.id.createResumeNameFragment,
            bundle = Bundle().apply {
                putString("photoUrl", url)
                putString("previewUrl", middleName)
            },
        )
    }

    /**
     * Order matters here: the login/register response screen and then the similar-vacancy screen
     * are popped with inclusive = true, so the motivation screen takes their place instead of
     * stacking on them.
     */
    override fun showMotivation(responseMotivation: DataResponseMotivation) {
        popBackStackTo(R.id.onLoginOrRegisterResponseFragment, inclusive = true)
        popBackStackTo(R.id.responseToSimilarFragment, inclusive = true)
        navigateTo(R.id.responseMotivationFragment, Bundle().apply {
            putParcelable("motivationData", responseMotivation)
        })
    }

    override fun showPositionInput(query: String?) {
        navigate(
            id = R.id.createResumeTitleFragment,
            bundle = bundleOf("query" to query),
        )
    }

    /**
     * Navigates only when sentLogins is non-null and non-empty and its first entry has a type; in
     * any other case the call does nothing. Only the first sent login decides the confirmation
     * type.
     */
    override fun showCodeEntry(data: EnterCodeData) {
        data.sentLogins?.firstOrNull()?.type?.let {
            // TypeLogin.valueOf maps the type by its constant name, so both enums must share that
            // name; a name with no matching constant throws IllegalArgumentException.
            navigate(
                id = R.id.confirmBeforeCreatingFragment,
                bundle = ContactsConfirmFragmentArgs(
                    enterCodeData = data,
                    typeLogin = TypeLogin.valueOf(it.name),
                ).toBundle(),
            )
        }
    }

    override fun showSkipDialog() {
        navigate(
            id = R.id.createResumeIncompleteDataQuestionFragment,
        )
    }

    /**
     * A null start year id is sent as -1 under the key id, the same sentinel used by showCategory,
     * showPortfolio and showDiploma.
     */
    override fun showExperienceInput(startYearId: Int?) {
        navigate(
            id = R.id.workExperienceFragment,
            bundle = bundleOf("id" to (startYearId ?: -1)),
        )
    }

    /**
     * Unlike the -1 sentinel used elsewhere, a missing id is sent here as 0 under resumeId.
     */
    override fun showSalaryInput(id: Int?) {
        navigate(
            id = R.id.createResumeSalaryFragment,
            bundle = bundleOf("resumeId" to (id ?: 0)),
        )
    }

    /**
     * Opens the autoresponse info sheet with no resume data, building the bundle through the
     * sheet's Args class so the key names match what the sheet reads.
     */
    override fun showLoadingState() {
        navigate(
            id = R.id.autoResponseInfoBottomSheetDialogFragment,
            bundle = AutoresponseInfoBottomSheetDialogFragmentArgs(
                resumeData = null,
            ).toBundle(),
        )
    }

    override fun showDone() {
        navigate(
            id = R.id.createResumeDoneFragment,
        )
    }

    override fun showLevelInput(levelId: Int?) {
        navigate(
            id = R.id.createResumeSkillsLevelFragment,
            // the education editor's index (its "educationId"; -1: a new one)
            bundle = bundleOf("educationId" to (levelId ?: -1)),
        )
    }

    override fun showRetry() {
        navigate(
            id = R.id.createResumeRetryQuestionFragment,
        )
    }

    override fun showAboutInput(aboutMyself: String?) {
        navigate(
            id = R.id.createResumeCreateAboutFragment,
            bundle = bundleOf("missingFields" to aboutMyself),
        )
    }

    override fun restoreFlowData(data: SoltaRaData) {
        navigateTo(
            destinationId = R.id.onLoginOrRegisterResponseFragment,
            args = Bundle().apply {
                putString("question", null)
                putParcelable("soltaRaData", data)
            },
            navOptions = navOptions {
                // popUpTo with inclusive = true clears the whole wizard, its intro included,
                // before the login/register response screen is pushed, so back from that screen
                // skips the wizard.
                popUpTo(id = R.id.introResumeWizardFragment) { inclusive = true }
            },
            extras = null,
        )
    }

    override fun showLinkInput(query: String?) {
        navigate(
            id = R.id.linkInputFragment,
            bundle = bundleOf("query" to query),
        )
    }

    /**
     * The ids are copied into an IntArray because a Bundle stores int[] rather than a List; for
     * example, listOf(3, 7) arrives as intArrayOf(3, 7), and an empty list arrives as an empty
     * array.
     */
    override fun showIdList(foreignLanguageIds: List<Int>) {
        navigate(
            id = R.id.applicantQuestionDialog,
            bundle = Bundle().apply {
                putString("query", null)
                putIntArray("foreignLanguageIds", foreignLanguageIds.toIntArray())
            },
        )
    }

    override fun showCategory(categoryId: Int?) {
        navigate(
            id = R.id.educationTypeFragment,
            bundle = Bundle().apply {
                // the diploma editor's id (its "id"; -1: a new one)
                putInt("id", categoryId ?: -1)
                putString("source", null)
            },
        )
    }

    /**
     * A null selection is sent as an empty array, so the languages screen always finds an array
     * under selectedLanguages; a null native language id becomes -1.
     */
    override fun showLanguages(selectedItems: List<ForeignLanguage>?, id: Int?) {
        navigate(
            id = R.id.languagesFragment,
            bundle = Bundle().apply {
                putParcelableArray(
                    "selectedLanguages",
                    selectedItems?.toTypedArray() ?: emptyArray()
                )
                putInt("nativeLanguageId", id ?: -1)
            },
        )
    }

    override fun showSummary() {
        navigate(
            id = R.id.createResumeSummaryFragment,
            bundle = bundleOf("source" to null),
        )
    }

    override fun showSpecializations(selected: List<ResumeSpecialization>) {
        navigate(
            id = R.id.createResumeSpecializationFragment,
            bundle = Bundle().apply {
                putParcelableArray("specializations", selected.toTypedArray())
            },
        )
    }

    /**
     * Builds the same null-query plus id-array bundle as showIdList and showNativeSuggester, but
     * opens the skills screen.
     */
    override fun showSkillIds(foreignLanguageIds: List<Int>) {
        navigate(
            id = R.id.applicantSkillsFragment,
            bundle = Bundle().apply {
                putString("query", null)
                putIntArray("foreignLanguageIds", foreignLanguageIds.toIntArray())
            },
        )
    }

    /**
     * With a minimum, the flow data is a Response built from positional arguments with a fixed
     * second value; without one, it is a Common holding only from. For example, minimum = null and
     * from = 5 yields Common(5).
     */
    override fun showDateRange(from: Int?, minimum: Int?, title: String?) {
        val data = if (minimum != null) {
            SoltaRaData.Response(minimum, 48, title, from)
        } else {
            SoltaRaData.Common(from)
        }
        // Both branches open the same response flow screen with the same two keys, so that screen
        // tells the cases apart only by the SoltaRaData subtype.
        navigate(
            id = R.id.responseFlowFragment,
            bundle = Bundle().apply {
                putString("question", null)
                putParcelable("soltaRaData", data)
            },
        )
    }

    override fun showSkills(position: String?, selectedSkills: List<ProfessionalSkill>) {
        navigate(
            id = R.id.createResumeSkillsFragment,
            bundle = Bundle().apply {
                putParcelableArray("selectedSkills", selectedSkills.toTypedArray())
                putString("position", position)
            },
        )
    }

    override fun showStepTitle(lastRegionId: Int, title: String?) {
        navigate(
            id = R.id.createResumeTitleStepFragment,
            bundle = Bundle().apply {
                putString("query", title)
                putInt("regionId", lastRegionId)
            },
        )
    }

    /**
     * Sends the same bundle as showLanguages, including the empty-array and -1 fallbacks, but to
     * the levels screen.
     */
    override fun showLanguageLevels(selectedItems: List<ForeignLanguage>?, id: Int?) {
        navigate(
            id = R.id.languageLevelsFragment,
            bundle = Bundle().apply {
                putParcelableArray(
                    "selectedLanguages",
                    selectedItems?.toTypedArray() ?: emptyArray()
                )
                putInt("nativeLanguageId", id ?: -1)
            },
        )
    }


    /**
     * Both values are always put into the bundle, so the resume screen can read them as ints; for
     * example, openResume(12, null) sends resumeId 12 and vacancyId 0, and openResume(null, 4)
     * sends resumeId 0 and vacancyId 4.
     */
    override fun openResume(resumeId: Int?, flags: Int?) {
        // flags carries the vacancy the resume is opened for (0: none)
        navigate(R.id.resumeFragment, bundleOf("resumeId" to (resumeId ?: 0), "vacancyId" to (flags ?: 0)))
    }

    /**
     * Pops down to the resume screen and keeps it, so the editor above closes and the resume shows
     * again.
     */
    override fun backToResume() {
        popBackStackTo(R.id.resumeFragment, false)
    }

    /**
     * Pops the resume screen itself as well, leaving whatever opened the resume on top.
     */
    override fun closeResume() {
        popBackStackTo(R.id.resumeFragment, true)
    }

    override fun openExperience(experienceId: Int?) {
        // -1: a new experience
        navigate(R.id.resumeExperienceFragment, bundleOf("experienceId" to (experienceId ?: -1)))
    }

    override fun showEditGeneralInfo() {
        navigate(R.id.resumeGeneralInfoFragment, bundleOf("source" to null))
    }

    override fun showLanguageProficiency() {
        navigate(R.id.resumeLanguageProficiencyFragment)
    }

    override fun showWantedPositionSuggestr(title: String?) {
        navigate(R.id.resumeWantedPositionSuggesterFragment, bundleOf("query" to title))
    }

    override fun showPosition() {
        navigate(R.id.resumePositionFragment, bundleOf("source" to null))
    }

    override fun showCurrentCitySuggester(cityId: String?) {
        navigate(R.id.resumeCurrentCitySuggesterFragment, bundleOf("query" to cityId))
    }

    override fun showCitizenshipSuggester(cityId: String?) {
        navigate(R.id.resumeCountrySuggestFragment, bundleOf("query" to cityId))
    }

    override fun showSubwaySuggester(id: Int, subwayId: String?) {
        navigate(R.id.resumeSubwaySuggesterFragment, bundleOf("query" to subwayId, "regionId" to id))
    }

    /**
     * The selected regions are passed as a parcelable array under cities; an empty list arrives as
     * an empty array.
     */
    override fun showRelocationCitiesSuggester(relocationCitiesIds: List<DataRegion>) {
        navigate(R.id.relocationCitiesSuggestFragment, Bundle().apply {
            putParcelableArray("cities", relocationCitiesIds.toTypedArray())
        })
    }

    override fun showDriverLicenses() {
        navigate(R.id.resumeDriverLicensesFragment)
    }

    /**
     * A null portfolio id is sent as -1 under id, the same layout showDiploma uses.
     */
    override fun showPortfolio(portfolioId: Int?) {
        navigate(R.id.portfolioResumeFragment, bundleOf("id" to (portfolioId ?: -1)))
    }

    override fun showProfessionalSkills() {
        navigate(R.id.professionalSkillsFragment, bundleOf("source" to null))
    }

    override fun showAdditional() {
        navigate(R.id.resumeAdditionalFragment)
    }

    override fun showNorriLin() {
        navigate(R.id.norriLinFragment, bundleOf("text" to null))
    }

    override fun showEducation(educationId: Int?) {
        // -1: a new education
        navigate(R.id.resumeEducationFragment, bundleOf("educationId" to (educationId ?: -1)))
    }

    override fun showDiploma(diplomaId: Int?) {
        navigate(R.id.diplomaResumeFragment, bundleOf("id" to (diplomaId ?: -1)))
    }

    override fun showMainPositionSuggester(mainSpecializationId: String?) {
        navigate(R.id.resumePositionSuggesterFragment, bundleOf("query" to mainSpecializationId))
    }

    override fun showNativeSuggester(nativeIds: List<Int>) {
        navigate(R.id.nativeLanguageSuggesterFragment, Bundle().apply {
            putString("query", null)
            putIntArray("foreignLanguageIds", nativeIds.toIntArray())
        })
    }

    /**
     * Applies the same fallbacks as showLanguages: a null list becomes an empty array and a null
     * selected code becomes -1.
     */
    override fun showForeignLanguageSuggester(languageIsoCodeList: List<ForeignLanguage>?, selectedIsoCode: Int?) {
        navigate(R.id.foreignLanguageSuggesterFragment, Bundle().apply {
            putParcelableArray("selectedLanguages", languageIsoCodeList?.toTypedArray() ?: emptyArray())
            putInt("nativeLanguageId", selectedIsoCode ?: -1)
        })
    }

    /**
     * No screen of the app shows an image: the file opens in a viewer app, the local copy when
     * there is one.
     */
    override fun showImage(imagePath: String, localPath: String?) {
        // Without a root nav controller there is no context to start an activity from, so the call
        // returns and does nothing.
        val context = navControllerProvider.getRootNavController()?.context ?: return
        // The local path is used when it is given, and imagePath otherwise. FLAG_ACTIVITY_NEW_TASK
        // lets the start succeed from a non-Activity context, and FLAG_GRANT_READ_URI_PERMISSION
        // lets the viewer read the URI.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(localPath ?: imagePath))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // resolveActivity returns null when no installed app handles the intent; the check then
        // skips startActivity, which would otherwise throw ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    override fun showSetting() {
        navigate(R.id.resumeSettingFragment)
    }

    /**
     * Leaves the resume; with a motivation, its sheet opens for the vacancy and region.
     */
    override fun closeResponse(data: DataResponseMotivation?) {
        // The resume is closed first, so the motivation navigation starts from the screen below
        // the resume rather than from inside it.
        closeResume()
        data?.let {
            // It runs only for a non-null motivation, and vacancyId and regionId are the only
            // fields of it that are passed on.
            navigate(R.id.closeWizardToMotivator, bundleOf("vacancyId" to it.vacancyId, "regionId" to it.regionId))
        }
    }

    /**
     * Goes through openResume, so the duplicate opens with the same resumeId/vacancyId bundle as
     * any other resume.
     */
    override fun showDuplicatedResume(resumeId: Int) {
        openResume(resumeId)
    }
}
