package user

import androidx.lifecycle.LiveData as z_2
import app.data.cv.CvDiploma
import app.deleteuser.AutoresponseResponse
import app.deleteuser.DeleteUserReason
import app.validation.age.ProfileLanguage
import io.reactivex.Completable
import io.reactivex.Single
import model.ProfileUpdate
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

    fun observeCachedUser(): z_2<AutoresponseResponse>

    fun getCachedUser(): AutoresponseResponse?

    fun getUser(): Single<AutoresponseResponse>

    fun refreshUser(): Single<AutoresponseResponse>

    fun clearCache()

    fun updateUserProfile(profile: ProfileUpdate): Completable

    suspend fun getDeleteUserReasons(): List<DeleteUserReason>

    suspend fun deleteUser(userId: Long, reason: String): Boolean
}
