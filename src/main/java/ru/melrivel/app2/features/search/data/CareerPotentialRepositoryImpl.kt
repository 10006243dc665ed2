/*
 * Converts career-potential domain data into API v4 form requests and converts the banner response
 * back into domain data. Submitting a form builds a request from full or partial user data and
 * sends a salary only for full data. Reading serves a cached response under one fixed key, and on
 * a miss it fetches the response and caches it. Calling clear() drops that entry, so the next read
 * fetches again.
 */
package ru.melrivel.app2.features.search.data

import app.network.api.ApiV4Service
import ru.melrivel.app2.components.cache.Cache
import app.career.CareerPotentialRepository
import stores.ClearableStore

import ru.melrivel.app2.components.network.apimodel.v4.careerpotential.ApiV4CareerPotentialCreateFormRequest
import ru.melrivel.app2.components.network.apimodel.v4.careerpotential.ApiV4CareerPotentialInfo
import ru.melrivel.app2.components.network.apimodel.v4.careerpotential.ApiV4CareerPotentialResponse
import ru.melrivel.app2.components.network.apimodel.v4.careerpotential.ApiV4DataFullnessType
import ru.melrivel.app2.components.network.apimodel.v4.careerpotential.ApiV4PredictedSalary
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData
import ru.melrivel.app2.features.search.domain.models.CareerPotentialUserData
import ru.melrivel.app2.features.search.domain.models.PredictedSalary

class CareerPotentialRepositoryImpl(
    private val api: ApiV4Service,
    private val cache: Cache<String, ApiV4CareerPotentialResponse>,
) : CareerPotentialRepository, ClearableStore {

    /**
     * Returns the server's success flag, or true without any network call when the data is
     * NoUserData.
     */
    override suspend fun createCareerPotentialForm(data: CareerPotentialData): Boolean {
        val request = when (data) {
            is CareerPotentialData.FullUserData -> {
                ApiV4CareerPotentialCreateFormRequest(
                    position = data.userData.position,
                    educationLevel = data.userData.educationLevel,
                    experienceTotal = data.userData.experienceTotal,
                    workScheduleId = data.userData.workScheduleId,
                    regionId = data.userData.regionId,
                    salary = data.salary,
                    skills = data.userData.skills,
                )
            }

            is CareerPotentialData.NoUserData -> {
                null
            }

            is CareerPotentialData.PartialUserData -> {
                ApiV4CareerPotentialCreateFormRequest(
                    position = data.userData.position,
                    educationLevel = data.userData.educationLevel,
                    experienceTotal = data.userData.experienceTotal,
                    workScheduleId = data.userData.workScheduleId,
                    regionId = data.userData.regionId,
                    salary = null,
                    skills = data.userData.skills,
                )
            }
        }

        return if (request != null) {
            val response = api.createCareerPotentialInfo(ApiV4BaseRequest(request))
            response.response.success
        } else {
            true // No request is sent without user data
        }
    }

    override suspend fun getCareerPotentialData(): CareerPotentialData? {
        // The cache is checked first. On a miss the fetched response is stored before use, so
        // later reads skip the network until clear() runs.
        val response = cache.get(CACHE_KEY) ?: api.getCareerPotentialBanners().response.also {
            cache.set(CACHE_KEY, it)
        }

        // When the server says the banner should not be shown, null is returned whatever the data
        // fullness is.
        if (!response.needShow) {
            return null
        }

        // Each requireNotNull throws IllegalArgumentException when info is missing, the salary
        // does not parse or the predicted salary fails to map. The catch below turns any of these
        // into a null result.
        return try {
            when (response.dataFullness) {
                null -> null
                ApiV4DataFullnessType.EMPTY_DATA -> {
                    CareerPotentialData.NoUserData.EMPTY
                }

                ApiV4DataFullnessType.PARTIAL_DATA -> {
                    CareerPotentialData.PartialUserData(
                        userData = requireNotNull(response.info).toUserData(),
                        predictedSalary = requireNotNull(response.info?.predictedSalary?.toPredictedSalary()),
                    )
                }

                ApiV4DataFullnessType.FULL_DATA -> {
                    CareerPotentialData.FullUserData(
                        userData = requireNotNull(response.info).toUserData(),
                        salary = requireNotNull(response.info?.salary?.toIntOrNull()),
                        predictedSalary = requireNotNull(response.info?.predictedSalary?.toPredictedSalary()),
                    )
                }
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun clear() {
        cache.clear(CACHE_KEY)
    }

    private companion object {
        const val CACHE_KEY = "CAREER_POTENTIAL_CACHE"

        /**
         * Each bound is parsed as a Float and then truncated, so "85000.9" becomes 85000. A
         * missing or unparsable "from" defaults to 0, while a missing or unparsable "to" makes the
         * result null.
         */
        fun ApiV4PredictedSalary.toPredictedSalary(): PredictedSalary? = try {
            PredictedSalary(
                from = from?.toFloatOrNull()?.toInt() ?: 0,
                to = requireNotNull(to?.toFloatOrNull()?.toInt()),
            )
        } catch (e: IllegalArgumentException) {
            null
        }

        /**
         * Nested objects are reduced to their ids, and any missing nested object leaves its field
         * null.
         */
        fun ApiV4CareerPotentialInfo.toUserData(): CareerPotentialUserData {
            return CareerPotentialUserData(
                position = position,
                educationLevel = education?.id,
                experienceTotal = experienceTotal,
                workScheduleId = schedule?.id,
                regionId = workRegions?.region?.id,
                skills = skills?.map { it.id },
            )
        }
    }
}
