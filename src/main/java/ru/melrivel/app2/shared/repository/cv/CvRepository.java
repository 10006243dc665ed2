/*
 * Declares the resume network operations: list, fetch, create, edit, publish and delete, plus
 * views, statistics, work experience, file upload, certificates and portfolio. Responses use
 * ApiV3BaseResponse, ApiV3BaseResponseViews for views and the v5 BaseResponse for statistics,
 * while the update and item-delete calls return a bare Completable.
 */
package ru.melrivel.app2.shared.repository.cv;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3FullCv;
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvLoadAvatarRequest;
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvRequest;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponseViews;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3PublishCvResponse;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience;
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsRequest;
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsResponse;

public interface CvRepository {
    @NotNull
    Single<ApiV3BaseResponse<ApiV3CvsListResponse>> getCvs();

    @NotNull
    Single<ApiV3BaseResponse<ApiV3FullCv>> getCv(int cvId);

    /**
     * editCv takes a long id, while getCv, getViews, updateWorkExperience and
     * updateCvPublishStatus take int, so a caller holding a long must narrow it for those calls.
     */
    @NotNull
    Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> editCv(long cvId, @NotNull ApiV3CreateCvRequest apiV3CreateCvRequest);

    /**
     * The three createCv overloads differ only in their body: an avatar request model, a plain
     * request model, or a raw string map. All three return the same envelope.
     */
    @NotNull
    Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> createCv(@NotNull ApiV3CreateCvLoadAvatarRequest apiV3CreateCvLoadAvatarRequest);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> createCv(@NotNull ApiV3CreateCvRequest apiV3CreateCvRequest);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> createCv(@NotNull HashMap<String, String> hashMap);

    /**
     * The only call wrapped in the v5 BaseResponse rather than ApiV3BaseResponse.
     */
    @NotNull
    Single<BaseResponse<ApiV5ResumeStatisticsResponse>> getCvsStatistics(@NotNull ApiV5ResumeStatisticsRequest apiV5ResumeStatisticsRequest);

    @NotNull
    Single<ApiV3BaseResponseViews> getViews(int cvId);

    /**
     * Sends the whole experience list in one call and reports only completion or error.
     */
    @NotNull
    Completable updateWorkExperience(int cvId, @NotNull List<ApiV4ResumeExperience> experiences);

    @NotNull
    Single<ApiV3BaseResponse<String>> loadFile(@NotNull MultipartBody.Part part);

    /**
     * A single method covers both states, chosen by the published flag, whereas publishCv and
     * unpublishedResume each return an envelope.
     */
    @NotNull
    Completable updateCvPublishStatus(int cvId, boolean published);

    /**
     * This call, getLinkOnResume and unpublishedResume return a string map as the payload, so
     * callers must read the values by key name.
     */
    @NotNull
    Single<ApiV3BaseResponse<HashMap<String, String>>> deleteResume(long resumeId);

    @NotNull
    Single<ApiV3BaseResponse<HashMap<String, String>>> getLinkOnResume(long resumeId);

    @NotNull
    Single<ApiV3BaseResponse<HashMap<String, String>>> unpublishedResume(long resumeId);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3PublishCvResponse>> publishCv(long resumeId);

    /**
     * Item deletions need both the resume id and the item id.
     */
    @NotNull
    Completable deleteCertificate(long resumeId, long certificateId);

    @NotNull
    Completable deletePortfolio(long resumeId, long portfolioId);
}
