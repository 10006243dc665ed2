/*
 * Declares the navigation contract for resume creation: opening, returning to and closing the
 * resume, and showing each editing screen or suggester. It extends BaseCoordinator, and the view
 * models in this document call navigateUp through it.
 */
package ru.melrivel.app2.features.resume.create.navigation

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator

interface CreateResumeCoordinator : BaseCoordinator {
    /**
     * Both arguments default to null, so callers may open the resume screen without naming a
     * resume or passing flags.
     */
    fun openResume(resumeId: Int? = null, flags: Int? = null)
    fun backToResume()
    fun closeResume()

    fun openExperience(experienceId: Int?)

    fun showEditGeneralInfo()
    fun showLanguageProficiency()
    fun showWantedPositionSuggestr(title: String?)
    fun showPosition()
    fun showCurrentCitySuggester(cityId: String?)
    fun showCitizenshipSuggester(cityId: String?)

    fun showSubwaySuggester(id: Int, subwayId: String?)

    /**
     * Receives the current selection as DataRegion objects.
     */
    fun showRelocationCitiesSuggester(relocationCitiesIds: List<DataRegion>)
    fun showDriverLicenses()

    fun showPortfolio(portfolioId: Int? = null)
    fun showProfessionalSkills()
    fun showAdditional()
    fun showNorriLin()

    fun showEducation(educationId: Int?)
    fun showDiploma(diplomaId: Int? = null)
    fun showMainPositionSuggester(mainSpecializationId: String?)
    fun showNativeSuggester(nativeIds: List<Int>)
    /**
     * Both the listed languages and the selected code are nullable.
     */
    fun showForeignLanguageSuggester(
        languageIsoCodeList: List<ForeignLanguage>?,
        selectedIsoCode: Int?
    )
    /**
     * Takes a required image path and a nullable local path.
     */
    fun showImage(imagePath: String, localPath: String?)

    fun showSetting()

    fun closeResponse(data: DataResponseMotivation?)
    fun showDuplicatedResume(resumeId: Int)
}
