package ru.melrivel.app2.navigation.resume.create

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.navigation.NavControllerProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator

/**
 * Maps each resume wizard step to a navigation destination; optional ids are written as -1 or 0
 * when null, because Bundle primitives cannot hold null.
 */
class CreateResumeCoordinatorImpl(
    provider: NavControllerProvider,
) : BaseCoordinatorImpl(provider), CreateResumeCoordinator {

    override fun openResume(resumeId: Int?, flags: Int?) {
        // flags carries the vacancy the resume is opened for (0: none)
        navigate(R.id.resumeFragment, bundleOf("resumeId" to (resumeId ?: 0), "vacancyId" to (flags ?: 0)))
    }

    override fun backToResume() {
        popBackStackTo(R.id.resumeFragment, false)
    }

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

    override fun showRelocationCitiesSuggester(relocationCitiesIds: List<DataRegion>) {
        navigate(R.id.relocationCitiesSuggestFragment, Bundle().apply {
            putParcelableArray("cities", relocationCitiesIds.toTypedArray())
        })
    }

    override fun showDriverLicenses() {
        navigate(R.id.resumeDriverLicensesFragment)
    }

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

    override fun showForeignLanguageSuggester(languageIsoCodeList: List<ForeignLanguage>?, selectedIsoCode: Int?) {
        navigate(R.id.foreignLanguageSuggesterFragment, Bundle().apply {
            // A null selection is sent as an empty array, so the key is never missing.
            putParcelableArray("selectedLanguages", languageIsoCodeList?.toTypedArray() ?: emptyArray())
            putInt("nativeLanguageId", selectedIsoCode ?: -1)
        })
    }

    /**
     * No screen of the app shows an image: the file opens in a viewer app, the local copy when
     * there is one.
     */
    override fun showImage(imagePath: String, localPath: String?) {
        val context = navControllerProvider.getRootNavController()?.context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(localPath ?: imagePath))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    override fun showSetting() {
        navigate(R.id.resumeSettingFragment)
    }

    /**
     * Leaves the resume; with a motivation, its sheet opens for the vacancy and region.
     */
    override fun closeResponse(data: DataResponseMotivation?) {
        closeResume()
        data?.let {
            navigate(R.id.closeWizardToMotivator, bundleOf("vacancyId" to it.vacancyId, "regionId" to it.regionId))
        }
    }

    override fun showDuplicatedResume(resumeId: Int) {
        openResume(resumeId)
    }
}
