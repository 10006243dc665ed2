/*
 * Holds the general section of a resume being edited, covering identity, contacts, region, desired
 * position, skills, experience, education, salary, visibility and autoresponse settings. Every
 * property is nullable and defaults to null, so an instance can be built from just the known
 * fields and extended later with copy.
 */
package app.resume3

import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Contacts
import ru.melrivel.app2.components.models.resume.VisibilitySetting

/**
 * With no arguments all nineteen properties are null, and equals compares every one of them.
 */
data class EditResumeGeneralData(
    val id: Int? = null,
    val published: Boolean? = null,
    val firstName: String? = null,
    val secondName: String? = null,
    val surname: String? = null,
    val gender: DataGender? = null,
    val citizenship: DataCitizenShip? = null,
    val email: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val city: DataRegion? = null,
    val position: String? = null,
    val skills: List<ProfessionalSkill>? = null,
    val experienceTotal: Int? = null,
    val educationLevel: DataEducationLevel? = null,
    val salary: Int? = null,
    val visibilitySetting: VisibilitySetting? = null,
    val contacts: Contacts? = null,
    val isEnabledAutoresponse: Boolean? = null
)
