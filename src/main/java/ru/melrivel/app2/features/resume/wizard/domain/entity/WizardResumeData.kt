/*
 * Holds the resume fields collected by the wizard. Every field is optional so that a partly filled
 * form can be represented. isPublished starts as false and hasWorkPermissions starts as true.
 */
package ru.melrivel.app2.features.resume.wizard.domain.entity

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import java.util.Date

data class WizardResumeData(
    val vacancyId: Int? = null,
    val phone: String? = null,
    val email: String? = null,
    val fullName: String? = null,
    val birthAt: Date? = null,
    val region: DataRegion? = null,
    val position: String? = null,
    val id: Int? = null,
    val gender: DataGender? = null,
    val isPublished: Boolean? = false,
    val citizenship: DataDictionaryCountry? = null,
    val hasWorkPermissions: Boolean? = DEFAULT_HAS_WORK_PERMISSIONS_VALUE,
    val salary: Int? = null,
    val totalExperience: DataExperience? = null,
    val educationLevel: DataEducationLevel? = null,
) {
    companion object {
        /**
         * Also used as the fallback when hasWorkPermissions is null while the API citizenship is
         * built, so a missing answer is sent as true.
         */
        const val DEFAULT_HAS_WORK_PERMISSIONS_VALUE = true
    }
}
