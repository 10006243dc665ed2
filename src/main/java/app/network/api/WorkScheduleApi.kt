/*
 * Declares three Retrofit POSTs that fetch work schedules, work hours and employments. Each is
 * marked Auth2(required = false), sends a v4 payload in the BaseRequest envelope and returns a
 * Single of BaseResponse.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4EmploymentsRequest
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4EmploymentsResponse
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4SchedulesRequest
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4WorkHoursRequest
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4WorkHoursResponse
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4WorkSchedulesResponse
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse

interface WorkScheduleApi {

    /**
     * Each Single is cold, so three separate subscriptions mean three requests.
     */
    @Auth2(required = false)
    @POST("work_schedule.json")
    fun getWorkSchedules(
        @Body request: BaseRequest<ApiV4SchedulesRequest>
    ): Single<BaseResponse<ApiV4WorkSchedulesResponse>>

    @Auth2(required = false)
    @POST("work_hours.json")
    fun getWorkHours(
        @Body request: BaseRequest<ApiV4WorkHoursRequest>
    ): Single<BaseResponse<ApiV4WorkHoursResponse>>

    /**
     * The three calls share no state in this interface, so they can be subscribed in any order or
     * in parallel.
     */
    @Auth2(required = false)
    @POST("employment.json")
    fun getEmployments(
        @Body request: BaseRequest<ApiV4EmploymentsRequest>
    ): Single<BaseResponse<ApiV4EmploymentsResponse>>
}
