/*
 * Sends a partial resume edit to the server and, after it succeeds, saves the same edit data
 * locally and then sends a resume-updated notification. updateResume maps each ResumeEditData
 * field into an ApiV4Resume wrapped in an ApiV4EditPartsRequest, and fields left null in the data
 * stay null in the request. The returned Completable runs its steps strictly in order, so a failed
 * request or a failed local save stops every later step.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import source.holders.AutoresponseNotifier
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import resumeapi.ResumeApiProvider
import resumedata.ResumeEditData
import resumemappers.toApiSchedule
import ru.melrivel.app2.shared.mapper.resume.toApiWorkRegions
import resumeposition.ResumePositionMapper
import resumeposition.ResumePositionRepository
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeEmployment
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkHours
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkSchedule
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary
import specializationmappers.mapSpecialization

class UpdateAndSaveResumeScenario(
    private val apiService: ResumeApiProvider,
    private val resumeRepository: ResumePositionRepository,
    private val resumeMapper: ResumePositionMapper,
    private val schedulers: AutoresponseNotifier
) {
    fun updateResume(
        resumeId: Int,
        data: ResumeEditData
    ): Completable {

        val apiV4EditPartsRequest =
            ApiV4EditPartsRequest(
                resume = ApiV4Resume(
                    id = resumeId,
                    salary = data.salary?.let { ApiV4Salary(it) },
                    position = data.position,
                    businessTrip = data.businessTrip,
                    preferencePlaceOfWork = data.workRegions?.let(::toApiWorkRegions),
                    profileJobProbabilityId = data.profileJobProbabilityId,
                    relocation = data.relocation?.let { ApiV4Relocation(it, emptyList()) },
                    schedule = data.schedules?.map { it.toApiSchedule() },
                    specializations = data.specializations?.map { specialization ->
                        specialization.mapSpecialization()
                    },
                    workSchedule = data.workSchedules?.map {
                        // An entry whose id is null is sent with id 0 instead of being dropped, so
                        // the list keeps its size; work hours and employments below follow the
                        // same rule.
                        ApiV4ResumeWorkSchedule(it.id ?: 0)
                    },
                    workHours = data.workHours?.map {
                        ApiV4ResumeWorkHours(it.id ?: 0)
                    },
                    employment = data.employments?.map {
                        ApiV4ResumeEmployment(it.id ?: 0)
                    }
                )
            )

        // ignoreElement discards the response body, so only whether the call completes or fails
        // matters here.
        return apiService.api.editParts(
            apiV4EditPartsRequest,
            true
        )
            .ignoreElement()
            .doOnComplete {
                // This runs only on completion, so nothing is saved after a failed request; if
                // save throws, the chain errors and the notification below never runs.
                resumeRepository.save(data)
            }
            .andThen(
                rxCompletable { schedulers.notifyResumeUpdated() }
            )

    }
}
