package holders

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

/**
 * Hands the resume draft's data (the driver licences it holds) to the resume driver licence screen.
 */
class UserDataHolder(@JvmField val dependency: ResumeDataRepository)
