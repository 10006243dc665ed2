/*
 * Serves employment, work-schedule, operating-schedule and work-hours lists, fetching each once
 * and then reusing it from memory. Each getter checks its own nullable cache field when called and
 * returns it through Single.just if set. Otherwise it builds a network Single that maps the reply
 * to data models and fills that field on success. Three getters use the v5 work schedule API;
 * operating schedules come from the v4 service.
 */
package ru.melrivel.app2.shared.repository.schedules

import app.network.api.ApiV4Service
import app.network.api.WorkScheduleApi
import io.reactivex.Single
import ru.melrivel.app2.shared.mapper.operation.toDataModel
import ru.melrivel.app2.shared.repository.schedules.OperatingScheduleRepository
import ru.melrivel.app2.components.models.operation.DataEmployment
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.operation.DataWorkHours
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4EmploymentsRequest
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4SchedulesRequest
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4WorkHoursRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.service.requestAsSingle
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4WorkHoursResponse
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4WorkSchedulesResponse
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4EmploymentsResponse

class OperatingScheduleRepositoryImpl(
    private val apiV4Service: ApiV4Service,
    private val apiV5Service: WorkScheduleApi,
) : OperatingScheduleRepository {


    /**
     * Null means not loaded yet. An empty list still counts as loaded, so an empty reply is not
     * fetched again. A failed request leaves the field null, so the next call retries.
     */
    private var operatingSchedulesCache: List<DataOperatingSchedule>? = null
    private var workSchedulesCache: List<DataOperatingSchedule>? = null
    private var workHoursCache: List<DataWorkHours>? = null
    private var employmentsCache: List<DataEmployment>? = null

    override fun getEmployments(): Single<List<DataEmployment>> {
        // The cache is read when this method is called, not on subscription. Two calls made before
        // the first request succeeds both go to the network.
        return employmentsCache
            ?.let { Single.just(it) }
            ?: apiV5Service
                .getEmployments(BaseRequest(ApiV4EmploymentsRequest(100, 0)))
                .map { response ->
                    val result = (response.response as ApiV4EmploymentsResponse).items
                        .map {
                            // A null name becomes an empty string.
                            DataEmployment(id = it.id, name = it.name.orEmpty())
                        }
                    result
                }.doOnSuccess { employmentsCache = it }
    }

    override fun getWorkSchedules(): Single<List<DataOperatingSchedule>> {
        // Uses the same cache-or-fetch steps as getEmployments. Its field is separate from
        // operatingSchedulesCache, though both hold DataOperatingSchedule.
        return workSchedulesCache
            ?.let { Single.just(it) }
            ?: apiV5Service
                .getWorkSchedules(BaseRequest(ApiV4SchedulesRequest(100, 0)))
                .map { response ->
                    val result =
                        (response.response as ApiV4WorkSchedulesResponse).items.map {
                            DataOperatingSchedule(id = it.id, name = it.name.orEmpty())
                        }
                    result
                }.doOnSuccess { workSchedulesCache = it }
    }

    override fun getOperatingSchedules(): Single<List<DataOperatingSchedule>> {
        return operatingSchedulesCache
            ?.let { Single.just(it) }
            ?: apiV4Service
                .requestAsSingle(ApiV4SchedulesRequest(100, 0), ApiV4Service::getSchedules)
                .map { response ->
                    val result = response.schedules.map {
                        it.toDataModel()
                    }
                    result
                }
                .doOnSuccess { operatingSchedulesCache = it }
    }

    override fun getWorkHours(): Single<List<DataWorkHours>> {
        return workHoursCache
            ?.let { Single.just(it) }
            ?: apiV5Service
                .getWorkHours(BaseRequest(ApiV4WorkHoursRequest(100, 0)))
                .map { response ->
                    val result = (response.response as ApiV4WorkHoursResponse).items
                        .map {
                            DataWorkHours(id = it.id, name = it.name.orEmpty())
                        }
                    result
                }.doOnSuccess { workHoursCache = it }
    }
}
