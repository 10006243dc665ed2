/*
 * Converts a resume specialization to the v4 API model, carrying its id, name and tree across
 * unchanged.
 */
package specialization

import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization

fun toApiV4ResumeSpecialization(specialization: ResumeSpecialization): ApiV4ResumeSpecialization =
    ApiV4ResumeSpecialization(specialization.id, specialization.name, specialization.tree)
