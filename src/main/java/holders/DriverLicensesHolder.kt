package holders

import ru.melrivel.app2.features.resume.create.domain.repository.DriverLicenseClassesRepository

/**
 * Hands the dictionary of driver licence classes to the additional-info screen.
 */
class DriverLicensesHolder(@JvmField val dependency: DriverLicenseClassesRepository)
