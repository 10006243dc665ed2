/*
 * Wraps resume network calls in RxJava types. getResumeStatistics puts the caller's request in a
 * BaseRequest and passes it to statisticsApi. editParts works in three steps. It builds a sparse
 * ApiV4Resume that carries only the id and the parts. It sends that resume through apiService with
 * requestAsSingle. It then turns the mapped reply into a Completable, using a handler bound to
 * this repository. The two methods share no state and can be called in any order.
 */
package ru.melrivel.app2.shared.repository.cv;

import adapters.CvRepository;
import adapters.FunctionAdapter;

import app.network.api.ApiV4Service;
import app.network.api.ResumeCvsApi;
import app.network.api.ResumeStatisticsApi;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;

import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest;
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsRequest;
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsResponse;
import ru.melrivel.app2.components.network.service.ApiV4CloudServiceKt;

import user.UserRepository;

public final class CvRepositoryImpl implements CvRepository {
    public final UserRepository resumeSource;
    public final ResumeCvsApi resumeStatisticsScheduler;
    public final ApiV4Service apiService;
    public final ResumeStatisticsApi statisticsApi;

    public CvRepositoryImpl(UserRepository resumeSource, ResumeCvsApi resumeStatisticsScheduler, ApiV4Service apiService, ResumeStatisticsApi statisticsApi) {
        this.resumeSource = resumeSource;
        this.resumeStatisticsScheduler = resumeStatisticsScheduler;
        this.apiService = apiService;
        this.statisticsApi = statisticsApi;
    }

    @Override
    public final Single<BaseResponse<ApiV5ResumeStatisticsResponse>> getResumeStatistics(ApiV5ResumeStatisticsRequest apiV5ResumeStatisticsRequest) {
        // The Single from statisticsApi is returned as is, with no mapping or error handling added
        // here.
        return this.statisticsApi.getResumeStatistics(new BaseRequest<>(apiV5ResumeStatisticsRequest));
    }

    @Override
    public final SingleFlatMapCompletable editParts(int id, ArrayList parts) {
        // Only the id and the parts list are set; the two masks mark every other argument as defaulted
        ApiV4Resume resume = new ApiV4Resume(Integer.valueOf(id), null, null, null, null, null, null, null, null, null,
                null, null, null, null, parts, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, -16386, 524287, null);
        ApiV4EditPartsRequest request = new ApiV4EditPartsRequest(resume);
        // requestAsSingle sends the edit request through apiService and maps the reply with
        // CvRepositoryImpl$editParts$1.b, giving a SingleMap.
        SingleMap response = ApiV4CloudServiceKt.requestAsSingle(this.apiService, request, CvRepositoryImpl$editParts$1.b);
        // On success the mapped value goes to CvRepositoryImpl$editParts$2, which holds this
        // repository and supplies the Completable to run next. The result completes only when that
        // Completable does. An error from the request skips the handler and ends the Completable
        // with that error.
        return new SingleFlatMapCompletable<>(response, new FunctionAdapter(new CvRepositoryImpl$editParts$2(this), 0));
    }
}
