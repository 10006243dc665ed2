/*
 * Contract for whole-resume operations, each taking one request object and returning a deferred
 * result. Loading, creating, editing parts, duplicating and updating portfolios, diplomas or the
 * image return a Single that emits one response or an error. Republishing and deleting return a
 * Completable, which signals only completion or an error.
 */
package ru.melrivel.app2.features.resume.create.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeRequest;
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeResponse;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiplomasRequest;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditImageRequest;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfoliosRequest;
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest;
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListResponse;
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeRequest;
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeResponse;
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4DeleteRequest;
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4RepublishRequest;

public interface ResumeRepository {
   /**
    * Emits the list response for the given request.
    */
   @NotNull
   Single<ApiV4ResumeListResponse> load(@NotNull ApiV4ResumeListRequest request);

   @NotNull
   Single<ApiV4CreateResumeResponse> create(@NotNull ApiV4CreateResumeRequest request);

   /**
    * Edits parts of an existing resume; updatePortfolios, updateDiplomas and editImage return the
    * same response type for their narrower requests.
    */
   @NotNull
   Single<ApiV4EditPartsResponse> edit(@NotNull ApiV4EditPartsRequest request);

   /**
    * Emits the response for a copy of the resume named in the request.
    */
   @NotNull
   Single<ApiV4CopyResumeResponse> duplicate(@NotNull ApiV4CopyResumeRequest request);

   @NotNull
   Single<ApiV4EditPartsResponse> updatePortfolios(@NotNull ApiV4EditPortfoliosRequest request);

   @NotNull
   Single<ApiV4EditPartsResponse> updateDiplomas(@NotNull ApiV4EditDiplomasRequest request);

   @NotNull
   Single<ApiV4EditPartsResponse> editImage(@NotNull ApiV4EditImageRequest request);

   /**
    * Carries no result value; subscribers only learn whether the call completed or failed.
    */
   @NotNull
   Completable republish(@NotNull ApiV4RepublishRequest request);

   @NotNull
   Completable delete(@NotNull ApiV4DeleteRequest request);
}
