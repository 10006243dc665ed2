/*
 * Fetches driver license classes from the v4 API in one request, maps them to DriverLicense models
 * and keeps the first successful result in memory for the repository's lifetime.
 */
package ru.melrivel.app2.features.resume.create.data.repository

import app.network.api.ApiV4Service
import io.reactivex.Single
import ru.melrivel.app2.features.resume.create.domain.repository.DriverLicenseClassesRepository
import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.components.network.apimodel.v4.driverlicense.ApiV4DriverLicenseClassesRequest
import ru.melrivel.app2.components.network.service.requestAsSingle

class DriverLicenseClassesRepositoryImpl(
    private val apiService: ApiV4Service,
) : DriverLicenseClassesRepository {

    /**
     * Stays null until a request succeeds; a failed request leaves it null, so the next call tries
     * the network again, and calls made before the first success each send their own request.
     */
    private var cachedLicenses: List<DriverLicense>? = null

    override fun getDriverLicenseClasses(): Single<List<DriverLicense>> {
        // Once loaded, the list is served from memory
        cachedLicenses?.let {
            return Single.just(it)
        }
        // Only one page is requested (offset 0, limit 100), so classes beyond the first 100 are
        // never loaded.
        return apiService.requestAsSingle(
            ApiV4DriverLicenseClassesRequest(
                limit = 100,
                offset = 0
            ),
            ApiV4Service::getDriverLicenseClasses
        )
            .map { response ->
                (response.licenseClasses ?: emptyList())
                    .mapNotNull { licenseClass ->
                        val name = licenseClass.name ?: return@mapNotNull null
                        DriverLicense(
                            id = licenseClass.id,
                            name = name,
                            description = licenseClass.fullName
                        )
                    }
            }
            .doOnSuccess { licenses ->
                cachedLicenses = licenses
            }
    }
}
