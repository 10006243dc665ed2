package holders

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

/**
 * Hands the resume draft's driver licence data to the additional-info screen.
 */
class DriverLicenceDataHolder(@JvmField val dependency: ResumeDataRepository)
