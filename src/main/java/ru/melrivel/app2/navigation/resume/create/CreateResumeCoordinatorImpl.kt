package ru.melrivel.app2.navigation.resume.create

import app.soltara.ResumeWizardView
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
 * Maps each resume wizard step to a navigation destination; optional ids are written as -1 or 0
 * when null, because Bundle primitives cannot hold null.
 */
class CreateResumeCoordinatorImpl(
    provider: NavControllerProvider,
) : BaseCoordinatorImpl(provider), ResumeWizardView {

    override fun showIntro() {
        // Pops the intro screen itself as well, so showing the intro leaves the wizard's start
        // screen off the stack.
        popBackStackTo(R.id.introResumeWizardFragment, inclusive = true)
    }

    override fun showEmailInput(query: String?) {
        navigateTo(
            id = R.id.queryInputFragment,
            bundle = bundleOf("query" to query),
        )
    }

    override fun showAgeInput(ageIndex: Int?) {
        navigateTo(
            id = R.id.ageSelectFragment,
            bundle = Bundle().apply {
                // A null index becomes -1, so the age screen can tell "nothing selected" from
                // index 0.
                putInt("experienceIndex", ageIndex ?: -1)
                putString("source", null)
            },
        )
    }

    override fun showStepIndex(index: Int) {
        navigateTo(
            id = R.id.createResumeStepFragment,
            bundle = bundleOf("resumeId" to index),
        )
    }

    override fun goBack() {
        navigateTo(
            id = R.id.createResumeBackQuestionFragment,
        )
    }

    override fun showNext() {
        navigateTo(
            id = R.id.createResumeFinishFragment,
        )
    }

    override fun showCityInput(text: String?) {
        navigateTo(
            id = R.id.cityInputFragment,
            bundle = bundleOf("text" to text),
        )
    }

    override fun showWorkRegions(data: WorkRegions) {
        navigateTo(
            id = R.id.workRegionsFragment,
            bundle = Bundle().apply {
                putParcelable("workRegions", data)
            },
        )
    }

    override fun showExitDialog() {
        navigateTo(
            id = R.id.createResumeExitQuestionFragment,
        )
    }

    override fun showFinish() {
        navigateTo(
            id = R.id.createResumeCompletionFragment,
            bundle = bundleOf("source" to null),
        )
    }

    override fun saveFlowData(soltaRaData: SoltaRaData) {
        navigateTo(
            id = R.id.createResumeUseExistentFragment,
            bundle = Bundle().apply {
                putString("question", null)
                putParcelable("soltaRaData", soltaRaData)
            },
        )
    }

    override fun showNamePair(url: String, middleName: String?) {
        navigateTo(
            id = R.id.createResumeNameFragment,
            bundle = Bundle().apply {
                putString("photoUrl", url)
                putString("previewUrl", middleName)
            },
        )
    }

    override fun showMotivation(responseMotivation: DataResponseMotivation) {
        // Removes the login/register and similar-vacancy screens, when present, so back from
        // motivation skips them.
        popBackStackTo(R.id.onLoginOrRegisterResponseFragment, inclusive = true)
        popBackStackTo(R.id.responseToSimilarFragment, inclusive = true)
        navigateTo(R.id.responseMotivationFragment, Bundle().apply {
            putParcelable("motivationData", responseMotivation)
        })
    }

    override fun showPositionInput(query: String?) {
        navigateTo(
            id = R.id.createResumeTitleFragment,
            bundle = bundleOf("query" to query),
        )
    }

    override fun showCodeEntry(data: EnterCodeData) {
        // Navigates only when the first sent login has a type; a null or empty login list opens
        // nothing.
        data.sentLogins?.firstOrNull()?.type?.let {
            navigateTo(
                id = R.id.confirmBeforeCreatingFragment,
                bundle = ContactsConfirmFragmentArgs(
                    data = data,
                    loginType = it,
                    invitationId = null,
                    shouldOnlyResetBackStack = true,
                ).toBundle(),
            )
        }
    }

    override fun showSkipDialog() {
        navigateTo(
            id = R.id.createResumeIncompleteDataQuestionFragment,
        )
    }

    override fun showExperienceInput(startYearId: Int?) {
        navigateTo(
            id = R.id.workExperienceFragment,
            bundle = bundleOf("id" to (startYearId ?: -1)),
        )
    }

    override fun showSalaryInput(id: Int?) {
        navigateTo(
            id = R.id.createResumeSalaryFragment,
            bundle = bundleOf("resumeId" to (id ?: 0)),
        )
    }

    override fun showLoadingState() {
        navigateTo(
            id = R.id.autoResponseInfoBottomSheetDialogFragment,
            bundle = AutoresponseInfoBottomSheetDialogFragmentArgs(
                dailyResponsesLimit = null,
                todayAutoresponsesCount = null,
                isNoResumeError = false,
            ).toBundle(),
        )
    }

    override fun showDone() {
        navigateTo(
            id = R.id.createResumeDoneFragment,
        )
    }

    override fun showLevelInput(levelId: Int?) {
        navigateTo(
            id = R.id.createResumeSkillsLevelFragment,
            bundle = bundleOf("id" to (levelId ?: -1)),
        )
    }

    override fun showRetry() {
        navigateTo(
            id = R.id.createResumeRetryQuestionFragment,
        )
    }

    override fun showAboutInput(aboutMyself: String?) {
        navigateTo(
            id = R.id.createResumeCreateAboutFragment,
            bundle = bundleOf("missingFields" to aboutMyself),
        )
    }

    override fun restoreFlowData(data: SoltaRaData) {
        navigateTo(
            id = R.id.onLoginOrRegisterResponseFragment,
            bundle = Bundle().apply {
                putString("question", null)
                putParcelable("soltaRaData", data)
            },
            navOptions = navOptions {
                // Drops the whole wizard, intro included, from the back stack before showing the
                // login/register response screen.
                popUpTo(id = R.id.introResumeWizardFragment) { inclusive = true }
            }
        )
    }

    override fun showLinkInput(query: String?) {
        navigateTo(
            id = R.id.linkInputFragment,
            bundle = bundleOf("query" to query),
        )
    }

    override fun showIdList(foreignLanguageIds: List<Int>) {
        navigateTo(
            id = R.id.applicantQuestionDialog,
            bundle = Bundle().apply {
                putString("query", null)
                putIntArray("foreignLanguageIds", foreignLanguageIds.toIntArray())
            },
        )
    }

    override fun showCategory(categoryId: Int?) {
        navigateTo(
            id = R.id.educationTypeFragment,
            bundle = Bundle().apply {
                putInt("educationIndex", categoryId ?: -1)
                putString("source", null)
            },
        )
    }

    override fun showLanguages(selectedItems: List<ForeignLanguage>?, id: Int?) {
        navigateTo(
            id = R.id.languagesFragment,
            bundle = Bundle().apply {
                // A null selection is sent as an empty array, so the key is never missing.
                putParcelableArray(
                    "selectedLanguages",
                    selectedItems?.toTypedArray() ?: emptyArray()
                )
                putInt("nativeLanguageId", id ?: -1)
            },
        )
    }

    override fun showSummary() {
        navigateTo(
            id = R.id.createResumeSummaryFragment,
            bundle = bundleOf("source" to null),
        )
    }

    override fun showSpecializations(selected: List<ResumeSpecialization>) {
        navigateTo(
            id = R.id.createResumeSpecializationFragment,
            bundle = Bundle().apply {
                putParcelableArray("specializations", selected.toTypedArray())
            },
        )
    }

    override fun showSkillIds(foreignLanguageIds: List<Int>) {
        navigateTo(
            id = R.id.applicantSkillsFragment,
            bundle = Bundle().apply {
                putString("query", null)
                putIntArray("foreignLanguageIds", foreignLanguageIds.toIntArray())
            },
        )
    }

    override fun showDateRange(from: Int?, minimum: Int?, title: String?) {
        // A non-null minimum builds a Response flow with a fixed second argument of 48; otherwise
        // only from is kept in a Common flow.
        val data = if (minimum != null) {
            SoltaRaData.Response(minimum, 48, title, from)
        } else {
            SoltaRaData.Common(from)
        }
        navigateTo(
            id = R.id.responseFlowFragment,
            bundle = Bundle().apply {
                putString("question", null)
                putParcelable("soltaRaData", data)
            },
        )
    }

    override fun showSkills(position: String?, selectedSkills: List<ProfessionalSkill>) {
        navigateTo(
            id = R.id.createResumeSkillsFragment,
            bundle = Bundle().apply {
                putParcelableArray("selectedSkills", selectedSkills.toTypedArray())
                putString("position", position)
            },
        )
    }

    override fun showStepTitle(lastRegionId: Int, title: String?) {
        navigateTo(
            id = R.id.createResumeTitleStepFragment,
            bundle = Bundle().apply {
                putString("query", title)
                putInt("regionId", lastRegionId)
            },
        )
    }

    override fun showLanguageLevels(selectedItems: List<ForeignLanguage>?, id: Int?) {
        navigateTo(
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

}
