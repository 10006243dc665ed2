/*
 * Declares the resume operations: reading skills, block reasons and resume lists, creating,
 * copying, deleting and republishing resumes, editing their parts, and setting visibility and work
 * regions. Most calls take a typed request object, while a few take a plain resume id or a Resume
 * model. Most results are loosely typed as Any? or Single<*>.
 */
package resume

import io.reactivex.Single

import io.reactivex.internal.operators.completable.CompletableFromSingle


import io.reactivex.Completable

import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiplomasRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditImageRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfoliosRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditWishWorkRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4DeleteRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4RepublishRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.workregions.ApiV4DeleteWorkRegionsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.workregions.ApiV4SetWorkRegionsRequest

/**
 * Operations return suspend results, Single, Completable or CompletableFromSingle,
 * so each caller has to use the matching async style.
 */
interface ResumeRepository {
    /**
     * The id-based calls, this one, getBlockedReasonsUseCase and setVisibility, take a bare resume
     * id; the other calls carry their target inside the request object.
     */
    suspend fun getSkills(resumeId: Int): List<String>
    suspend fun getBlockedReasonsUseCase(resumeId: Int): List<String>
    /**
     * This is the only call that takes the Resume model itself rather than a request object.
     */
    suspend fun saveResume(resume: Resume): Any?

    fun getResumeList(request: ApiV4ResumeListRequest): Single<*>
    fun setWorkRegions(request: ApiV4SetWorkRegionsRequest): Completable
    /**
     * In RxJava this Completable subscribes to a Single of Unit, drops the emitted value and
     * passes on only completion or the error.
     */
    fun setVisibility(resumeId: Int, visibilitySetting: VisibilitySetting): CompletableFromSingle<Unit>

    /**
     * This is the only call whose result is typed: the Single emits a String.
     */
    fun copyResume(request: ApiV4CopyResumeRequest): Single<String>
    /**
     * A Completable reports only success or an error and carries no data.
     */
    fun deleteResume(request: ApiV4DeleteRequest): Completable
    fun republishResume(request: ApiV4RepublishRequest): Completable
    fun createResume(request: ApiV4CreateResumeRequest): Single<*>
    suspend fun editPortfolios(request: ApiV4EditPortfoliosRequest): Any?
    fun editParts(request: ApiV4EditPartsRequest, byEditor: Boolean): Single<*>
    suspend fun editDiplomas(request: ApiV4EditDiplomasRequest): Any?
    fun editWishWork(request: ApiV4EditWishWorkRequest): Single<*>
    fun editImage(request: ApiV4EditImageRequest): Single<*>
    fun deleteWorkRegions(request: ApiV4DeleteWorkRegionsRequest): Completable
}
