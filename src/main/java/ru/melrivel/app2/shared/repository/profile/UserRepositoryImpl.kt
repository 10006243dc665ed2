/*
 * Sends profile edits to the remote API and keeps one cached user record in step with them. The
 * edits cover certificates, education, foreign languages, work experience, personal fields,
 * agreements and account deletion. All cached state sits under a single key in userCache. Most
 * write calls clear that entry after a successful response, so the next getUser call reloads from
 * the network. Certificate create and edit instead patch only the cached certificates list,
 * fetchUserAndUpdateCache stores a freshly loaded user, and the Rx-returning methods do nothing
 * until subscribed.
 */
package ru.melrivel.app2.shared.repository.profile

import app.analytics.AnalyticsTracker
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import app.network.api.ApiV4Service
import ru.melrivel.app2.components.cache.Cache
import app.data.cv.CvDiploma
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import app.validation.age.ProfileLanguage
import mapper.toEducation
import mapper.toEducationLevel
import mapper.toExperience
import mapper.toLanguage
import app.deleteuser.AutoresponseResponse
import app.deleteuser.DeleteUserReason
import model.ProfileUpdate
import repository.UserRemoteDataSource
import user.UserRepository
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.network.apimodel.v4.agreements.ApiV4AgreementsRequest
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4LanguageLevel
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AccountDeletionReasonsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileCertificateRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileEducationRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileExperienceRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.profile.ApiV4EditProfileLanguageRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4UserDeleteRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiploma
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Language
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ProfileLanguage
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v6.profile.ApiV6EditProfile
import ru.melrivel.app2.components.network.apimodel.v6.profile.ApiV6EditProfileRequest
import ru.melrivel.app2.components.utils.imageToBase64
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.shared.mapper.profile.toApiV4Model
import ru.melrivel.app2.shared.mapper.resume.toDataModel

/**
 * context is needed to read attached certificate files for base64 conversion, and dataStore
 * receives the agreement flags once the server accepts them.
 */
class UserRepositoryImpl(
    val context: Context,
    val apiClient: ApiV4Service,
    val userDataSource: UserRemoteDataSource,
    val userCache: Cache<Int, AutoresponseResponse>,
    val dataStore: AuthStorage,
    val settings: AnalyticsTracker
) : UserRepository {

    companion object {
        /**
         * Every read and write of userCache uses this one key, so the cache holds at most one user
         * at a time.
         */
        private const val USER_CACHE_ID = 1
    }

    /**
     * The document path is parsed as a Uri and handed to imageToBase64 along with a lambda that
     * returns the original path; a null document stays null and skips conversion.
     */
    override suspend fun createCertificate(cvDiploma: CvDiploma) {
        // An attached document is converted before upload
        val optimizedCertificate = cvDiploma.document?.let { path ->
            Uri.parse(path)?.let { uri ->
                uri.imageToBase64(context) { path }
            }
        }
        val diploma = cvDiploma.withDocument(optimizedCertificate)
        // The converted document takes priority and the external link is only the fallback: with
        // no document but a link set, the link is what gets sent.
        val document = diploma.document ?: diploma.externalLink
        val request = ApiV4EditDiploma(
            id = diploma.id,
            name = diploma.name,
            year = diploma.year,
            document = document
        )
        val response = ApiV4BaseRequest(ApiV4EditProfileCertificateRequest(request)).let {
            apiClient.createProfileCertificate(it)
        }

        // On success the certificates list is replaced only if a user is already cached; with an
        // empty cache nothing is stored. Entries whose toDataModel returns null are dropped, and a
        // response without updatedFields sets certificates to null.
        response.response.let {
            if (it.isSucceed) {
                userCache.get(USER_CACHE_ID)?.apply {
                    userCache.set(
                        USER_CACHE_ID, copy(certificates = it.updatedFields?.certificates?.mapNotNull { apiResponse -> apiResponse.toDataModel() })
                    )
                }
            }
        }
    }

    /**
     * Builds the request exactly as createCertificate does, but calls the edit endpoint, so the
     * diploma id decides which certificate the server changes.
     */
    override suspend fun editCertificate(cvDiploma: CvDiploma) {
        // An attached document is converted before upload
        val optimizedCertificate = cvDiploma.document?.let { path ->
            Uri.parse(path)?.let { uri ->
                uri.imageToBase64(context) { path }
            }
        }
        val diploma = cvDiploma.withDocument(optimizedCertificate)
        val document = diploma.document ?: diploma.externalLink
        val request = ApiV4EditDiploma(
            id = diploma.id,
            name = diploma.name,
            year = diploma.year,
            document = document
        )
        val response = ApiV4BaseRequest(ApiV4EditProfileCertificateRequest(request)).let {
            apiClient.editProfileCertificate(it)
        }

        response.response.let {
            if (it.isSucceed) {
                userCache.get(USER_CACHE_ID)?.apply {
                    userCache.set(
                        USER_CACHE_ID, copy(certificates = it.updatedFields?.certificates?.mapNotNull { apiResponse -> apiResponse.toDataModel() })
                    )
                }
            }
        }
    }

    /**
     * Only the id is sent. When isSucceed is false the Completable still completes normally and
     * the cache is left as is, while network errors reach the subscriber because ignoreElement
     * keeps only completion and failure.
     */
    override fun deleteEducation(education: DataEducation): Completable {
        val deleteEducationRequest = ApiV4BaseRequest(
            ApiV4EditProfileEducationRequest(ApiV4Education(id = education.id))
        )
        return apiClient.deleteProfileEducation(deleteEducationRequest)
            .doOnSuccess { if (it.response.isSucceed) clearCache() }
            .ignoreElement()
    }

    /**
     * Follows the same pattern as deleteEducation: the request carries only the diploma id, and
     * the whole cached user is cleared rather than patched as in the certificate edits.
     */
    override fun deleteCertificate(diploma: CvDiploma): Completable {
        val deleteCertificateRequest = ApiV4BaseRequest(
            ApiV4EditProfileCertificateRequest(ApiV4EditDiploma(id = diploma.id))
        )
        return apiClient.deleteProfileCertificate(deleteCertificateRequest)
            .doOnSuccess { if (it.response.isSucceed) clearCache() }.ignoreElement()
    }

    override fun deleteForeignLanguage(language: ProfileLanguage): Completable {
        val deleteLanguageRequest = ApiV4BaseRequest(
            ApiV4EditProfileLanguageRequest(ApiV4ProfileLanguage(id = language.id))
        )
        return apiClient.deleteProfileLanguage(deleteLanguageRequest)
            .doOnSuccess { if (it.response.isSucceed) clearCache() }.ignoreElement()
    }

    /**
     * Clearing the cache instead of patching it means the edited education list is seen only after
     * the next getUser or refreshUser call reloads the user.
     */
    override fun editEducation(education: DataEducation): Completable =
        apiClient.editProfileEducation(ApiV4BaseRequest(ApiV4EditProfileEducationRequest(education.toEducation())))
            .doOnSuccess { response ->
                if (response.response.isSucceed) {
                    clearCache()
                }
            }.ignoreElement()

    override fun createEducation(education: DataEducation): Completable =
        apiClient.createProfileEducation(
            ApiV4BaseRequest(
                ApiV4EditProfileEducationRequest(education.toEducation())
            )
        ).doOnSuccess { if (it.response.isSucceed) clearCache() }.ignoreElement()

    /**
     * Only the ids of the chosen language and level are sent; a missing language or level becomes
     * a wrapper holding a null id.
     */
    override fun editForeignLanguage(language: ProfileLanguage): Completable =
        apiClient.editProfileLanguage(
            ApiV4BaseRequest(
                ApiV4EditProfileLanguageRequest(
                    ApiV4ProfileLanguage(
                        id = language.id,
                        language = ApiV4Language(id = language.language?.id),
                        level = ApiV4LanguageLevel(id = language.level?.id)
                    )
                )
            )
        ).doOnSuccess { if (it.response.isSucceed) clearCache() }.ignoreElement()

    /**
     * No entry id is set here, unlike editForeignLanguage, so the request carries only the
     * language and level ids.
     */
    override fun createForeignLanguage(language: ProfileLanguage): Completable =
        apiClient.createProfileLanguage(
            ApiV4BaseRequest(
                ApiV4EditProfileLanguageRequest(
                    ApiV4ProfileLanguage(
                        language = ApiV4Language(id = language.language?.id),
                        level = ApiV4LanguageLevel(id = language.level?.id)
                    )
                )
            )
        ).doOnSuccess { if (it.response.isSucceed) clearCache() }.ignoreElement()

    /**
     * updateUserProfile already reloads the user and swallows a failed reload; the second fetch
     * here does propagate its error, so the returned Single fails if the user cannot be reloaded.
     */
    override fun changeUserStatus(status: Int): Single<Unit> =
        updateUserProfile(ProfileUpdate(status = status))
            .andThen(fetchUserAndUpdateCache().map { Unit })

    /**
     * The flags cross over: notified goes to isAgreeMailOuts and agreed to isAgreeDataTransfer,
     * and saveAgreements receives them in the original order.
     */
    override fun saveUserAgreements(
        agreed: Boolean,
        notified: Boolean
    ): Completable =
        apiClient.getAgreements(
            ApiV4BaseRequest(ApiV4AgreementsRequest(isAgreeMailOuts = notified, isAgreeDataTransfer = agreed))
        ).doOnSuccess {
            // The local copy is written only when the server reports success, so a rejected
            // request leaves the stored agreements unchanged.
            if (it.success) {
                dataStore.saveAgreements(agreed, notified)
            }
        }.ignoreElement()

    /**
     * Only the experience id is sent, and the cache is cleared only when the response reports
     * success.
     */
    override fun deleteWorkExperience(experience: DataCvExperience): Completable =
        apiClient.deleteProfileExperience(
            ApiV4BaseRequest(
                ApiV4EditProfileExperienceRequest(ApiV4ResumeExperience(id = experience.id))
            )
        ).doOnSuccess { if (it.response.isSucceed) clearCache() }.ignoreElement()

    /**
     * toExperience builds the full payload, and the id it carries decides which entry the server
     * updates.
     */
    override fun editWorkExperience(experience: DataCvExperience): Completable =
        apiClient.editProfileExperience(
            ApiV4BaseRequest(ApiV4EditProfileExperienceRequest(experience.toExperience()))
        ).doOnSuccess {
            if (it.response.isSucceed) clearCache()
        }.ignoreElement()

    /**
     * Shares the payload mapping with editWorkExperience but calls the create endpoint.
     */
    override fun createWorkExperience(experience: DataCvExperience): Completable =
        apiClient.createProfileExperience(
            ApiV4BaseRequest(ApiV4EditProfileExperienceRequest(experience.toExperience()))
        ).doOnSuccess { if (it.response.isSucceed) clearCache() }.ignoreElement()

    /**
     * Hands out the cache's observable view of the single user key.
     */
    override fun observeCachedUser(): LiveData<AutoresponseResponse> {
        return userCache.observe(USER_CACHE_ID)
    }

    override fun getCachedUser(): AutoresponseResponse? {
        return userCache.get(USER_CACHE_ID)
    }

    /**
     * A cached user is returned without a network call; after any successful edit that cleared the
     * cache, the same call goes to the network and refills it.
     */
    override fun getUser(): Single<AutoresponseResponse> {
        return userCache.get(USER_CACHE_ID)?.let { Single.just(it) } ?: fetchUserAndUpdateCache()
    }

    override fun refreshUser(): Single<AutoresponseResponse> {
        return fetchUserAndUpdateCache()
    }

    /**
     * The key is set to null rather than removed, which getUser and getCachedUser treat as an
     * empty cache.
     */
    override fun clearCache() {
        userCache.set(USER_CACHE_ID, null)
    }

    /**
     * The gender name is lowercased with Locale.ROOT so the device language cannot change the
     * letters, e.g. MALE becomes male. If the edit request fails, the reload is never started and
     * the error reaches the subscriber.
     */
    override fun updateUserProfile(profile: ProfileUpdate): Completable {
        val profileRequest = BaseRequest(
            ApiV6EditProfileRequest(
                ApiV6EditProfile(
                    name = profile.firstName,
                    lastName = profile.lastName,
                    gender = profile.gender?.name?.lowercase(Locale.ROOT),
                    middleName = profile.middleName,
                    birthAt = profile.birthDate,
                    email = profile.email,
                    phone = profile.phone,
                    status = profile.status,
                    citizenship = profile.citizenship?.toApiV4Model(),
                    educationLevel = profile.educationLevel?.toEducationLevel(),
                    nativeLanguage = profile.nativeLanguage?.toLanguage()
                )
            )
        )
        // A failed reload of the user does not fail the update itself
        return userDataSource.api.editProfile(profileRequest).ignoreElement()
            .andThen(fetchUserAndUpdateCache().ignoreElement().onErrorComplete())
    }

    /**
     * Reasons without a name are skipped, a missing needs-comment flag counts as false, and a null
     * reasons list yields an empty list.
     */
    override suspend fun getDeleteUserReasons(): List<DeleteUserReason> {
        return apiClient.getAccountDeletionReasons(
            ApiV4BaseRequest(ApiV4AccountDeletionReasonsRequest())
        ).response.reasons?.mapNotNull {
            it.name?.let { name: String ->
                DeleteUserReason(
                    name = name,
                    id = it.id,
                    isNeedComment = (it.isNeedComment ?: false)
                )
            }
        }.orEmpty()
    }

    /**
     * A null isSucceed is read as success, so only an explicit false returns false; exceptions
     * from the call propagate to the caller.
     */
    override suspend fun deleteUser(userId: Long, reason: String): Boolean {
        val succeed = apiClient.deleteUser(
            ApiV4BaseRequest(
                ApiV4UserDeleteRequest(id = userId, comment = reason)
            )
        ).response.isSucceed ?: true

        return succeed
    }

    /**
     * The request runs on the io scheduler and the cache is written in doOnSuccess, so a failed
     * load leaves any previously cached user in place.
     */
    fun fetchUserAndUpdateCache(): Single<AutoresponseResponse> {
        return userDataSource.getUserInfo().subscribeOn(Schedulers.io())
            .doOnSuccess {
                userCache.set(
                    USER_CACHE_ID,
                    it
                )
            }
    }
}
