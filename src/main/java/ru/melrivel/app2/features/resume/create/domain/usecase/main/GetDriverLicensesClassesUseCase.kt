/*
 * Fetches the driver licence classes from their own repository as a Single of DriverLicense
 * values, with no filtering, so any error reaches the subscriber.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Single
import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.features.resume.create.domain.repository.DriverLicenseClassesRepository

class GetDriverLicensesClassesUseCase(private val driverLicenseClassesRepository: DriverLicenseClassesRepository) {
    operator fun invoke(): Single<List<DriverLicense>> = driverLicenseClassesRepository.getDriverLicenseClasses()
}
