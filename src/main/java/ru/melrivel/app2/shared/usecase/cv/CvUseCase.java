/*
 * Groups every resume operation into one interface: file upload, fetching, creating, editing,
 * publishing, unpublishing, deleting, and reading statistics and views. Most calls return a Single
 * of a v3 response envelope. Some return plain lists or a Completable instead. The deprecation
 * message asks for a separate use case per function, so new code should not add methods here.
 */
package ru.melrivel.app2.shared.usecase.cv;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.cv.DataCvStatistics;
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3FullCv;
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvLoadAvatarRequest;
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvRequest;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponseViews;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvInfo;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3PublishCvResponse;

@kotlin.Deprecated(message = "Must use separated UseCase for every function")
public interface CvUseCase {

    /**
     * Uploads one multipart part; the envelope carries a String result.
     */
    @NotNull
    Single<ApiV3BaseResponse<String>> loadFile(@NotNull MultipartBody.Part part);

    /**
     * The link, unpublish and delete calls all return an envelope over a string-to-string map,
     * keyed by the resume id.
     */
    @NotNull
    Single<ApiV3BaseResponse<HashMap<String, String>>> getLinkOnResume(long id);

    @NotNull
    Single<ApiV3BaseResponse<HashMap<String, String>>> unpublishedResume(long id);

    @NotNull
    Single<ApiV3BaseResponse<HashMap<String, String>>> deleteResume(long id);

    /**
     * Certificates and portfolio items are addressed by resume id plus item id, and only
     * completion or an error comes back.
     */
    @NotNull
    Completable deleteCertificate(long idCv, long idCertificate);

    @NotNull
    Completable deletePortfolio(long idCv, long idPortfolio);

    /**
     * Returns a bare list with no envelope, unlike getCv.
     */
    @NotNull
    Single<List<ApiV3CvInfo>> getCvs();

    /**
     * Takes an int id, while the link, delete and edit calls take a long.
     */
    @NotNull
    Single<ApiV3BaseResponse<ApiV3FullCv>> getCv(int cvId);

    /**
     * createCv has three overloads, chosen at compile time by the argument type: a typed request,
     * a raw string map or an avatar-upload request. All three share one response type.
     */
    @NotNull
    Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> createCv(@NotNull ApiV3CreateCvRequest createCvRequest);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> editCv(long cvId, @NotNull ApiV3CreateCvRequest createCvRequest);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> createCv(@NotNull HashMap<String, String> createCvRequest);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> createCv(@NotNull ApiV3CreateCvLoadAvatarRequest createCvRequest);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3PublishCvResponse>> publishCv(long cvId);

    /**
     * Takes several resume ids in one call and returns one statistics list for them.
     */
    @NotNull
    Single<List<DataCvStatistics>> getCvsStatistics(@NotNull List<Integer> cvIds);

    /**
     * Returns the views envelope type, which differs from the generic envelope used elsewhere
     * here.
     */
    @NotNull
    Single<ApiV3BaseResponseViews> getViews(int cvId);
}
