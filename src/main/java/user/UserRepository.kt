package user

import androidx.lifecycle.LiveData
import app.data.cv.CvDiploma
import app.deleteuser.AutoresponseResponse
import app.deleteuser.DeleteUserReason
import app.validation.age.ProfileLanguage
import io.reactivex.Completable
import io.reactivex.Single
import model.ProfileUpdate
import profilemodel.ProfileSaveRequest
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation

/**
 * The signed-in user's profile: the cached user, its profile parts (education, experience,
 * languages, certificates), status, agreements and account deletion.
 * ru.melrivel.app2.shared.repository.profile.UserRepositoryImpl is the implementation.
 */
interface UserRepository {

    suspend fun createCertificate(cvDiploma: CvDiploma)

    suspend fun editCertificate(cvDiploma: CvDiploma)

    fun deleteEducation(education: DataEducation): Completable

    fun deleteCertificate(diploma: CvDiploma): Completable

    fun deleteForeignLanguage(language: ProfileLanguage): Completable

    fun editEducation(education: DataEducation): Completable

    fun createEducation(education: DataEducation): Completable

    fun editForeignLanguage(language: ProfileLanguage): Completable

    fun createForeignLanguage(language: ProfileLanguage): Completable

    fun changeUserStatus(status: Int): Single<Unit>

    fun saveUserAgreements(agreed: Boolean, notified: Boolean): Completable

    fun deleteWorkExperience(experience: DataCvExperience): Completable

    fun editWorkExperience(experience: DataCvExperience): Completable

    fun createWorkExperience(experience: DataCvExperience): Completable

    fun observeCachedUser(): LiveData<AutoresponseResponse>

    fun getCachedUser(): AutoresponseResponse?

    fun getUser(): Single<AutoresponseResponse>

    fun refreshUser(): Single<AutoresponseResponse>

    fun clearCache()

    fun updateUserProfile(profile: ProfileUpdate): Completable

    suspend fun getDeleteUserReasons(): List<DeleteUserReason>

    suspend fun deleteUser(userId: Long, reason: String): Boolean

    /** Loads the user's profile from the server into the cache. */
    fun loadProfile(): Single<AutoresponseResponse> = refreshUser()

    /** The cached profile, as it changes. */
    fun observeProfile(): LiveData<AutoresponseResponse> = observeCachedUser()

    /** The cached profile, null before it is loaded. */
    fun getProfile(): AutoresponseResponse? = getCachedUser()

    /** Saves the settings' profile fields; a null field is left as it is. */
    fun update(request: ProfileSaveRequest): Completable = updateUserProfile(
        ProfileUpdate(
            firstName = request.name,
            lastName = request.surname,
            middleName = request.secondName,
            gender = request.gender,
            birthDate = request.birthday,
            email = request.email,
            phone = request.phone,
            citizenship = request.citizenship,
            educationLevel = request.educationLevel,
            regionId = request.city,
            isMarried = request.isMarried,
            hasChildren = request.hasChildren
        )
    )
}
