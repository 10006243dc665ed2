package mapper

import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization

/**
 * API specialization -> the short model the resume form keeps (id, name, tree).
 */
fun ApiV4ResumeSpecialization.toShortVersion(): ResumeSpecialization =
    ResumeSpecialization(id = id, name = name.orEmpty(), tree = tree)
