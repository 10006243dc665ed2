package ru.melrivel.app2.features.company.data;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.app2.features.company.data.models.request.company.ApiV4CompanyFeedbacksRequest;
import ru.melrivel.app2.features.company.data.models.request.company.ApiV4CompanyRatingRequest;
import ru.melrivel.app2.features.company.data.models.request.company.ApiV4CompanyRequest;
import ru.melrivel.app2.features.company.data.models.request.counters.ApiV4CompanyCountersRequest;
import ru.melrivel.app2.features.company.data.models.request.salary.ApiV4CompanySalaryRequest;
import ru.melrivel.app2.features.company.data.models.response.company.ApiV4CompanyFeedbacksResponse;
import ru.melrivel.app2.features.company.data.models.response.company.ApiV4CompanyRatingResponse;
import ru.melrivel.app2.features.company.data.models.response.company.ApiV4CompanyResponse;
import ru.melrivel.app2.features.company.data.models.response.counters.ApiV4CompanyCountersResponse;
import ru.melrivel.app2.features.company.data.models.response.salary.ApiV4CompanySalaryResponse;

/**
 * Service for company.
 */
public interface ApiV4CompanyService {

    /**
     * Uri for getting company details.
     *
     * @param request model of request
     * @return single response entity with obtained data
     */
    @NotNull
    @POST("company.json")
    Single<ApiV4BaseResponse<ApiV4CompanyResponse>> getCompany(
            @NotNull @Body ApiV4BaseRequest<ApiV4CompanyRequest> request
    );

    /**
     * Uri for getting feedbacks.
     *
     * @param request model of request
     * @return single response entity with obtained data
     */
    @NotNull
    @POST("company/feedbacks.json")
    Single<ApiV4BaseResponse<ApiV4CompanyFeedbacksResponse>> getCompanyFeedbacks(
            @NotNull @Body ApiV4BaseRequest<ApiV4CompanyFeedbacksRequest> request
    );

    /**
     * Uri for getting company counters.
     *
     * @param request model of request
     * @return single response entity with obtained data
     */
    @NotNull
    @POST("company/counters.json")
    Single<ApiV4BaseResponse<ApiV4CompanyCountersResponse>> getCompanyCounters(
            @NotNull @Body ApiV4BaseRequest<ApiV4CompanyCountersRequest> request
    );

    /**
     * Uri for getting company rating grades.
     *
     * @param request model of request
     * @return single response entity with obtained data
     */
    @NotNull
    @POST("company/feedbacks/rating.json")
    Single<ApiV4BaseResponse<ApiV4CompanyRatingResponse>> getCompanyRating(
            @NotNull @Body ApiV4BaseRequest<ApiV4CompanyRatingRequest> request
    );

    /**
     * Uri for getting aggregations of salary.
     *
     * @param request model of request
     * @return single response entity with obtained data
     */
    @NotNull
    @POST("company/salary_aggregates.json")
    Single<ApiV4BaseResponse<ApiV4CompanySalaryResponse>> getSalaryAggregations(
            @NotNull @Body ApiV4BaseRequest<ApiV4CompanySalaryRequest> request
    );
}
