package holders

import ru.melrivel.app2.features.resume.create.domain.repository.DriverLicenseClassesRepository

/**
 * Hands the dictionary of driver licence classes to the resume driver licence screen.
 */
class LicenseClassesHolder(@JvmField val dependency: DriverLicenseClassesRepository)
