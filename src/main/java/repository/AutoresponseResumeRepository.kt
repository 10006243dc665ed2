/*
 * Contract for reading, creating, disabling and configuring autoresponses on resumes, and for
 * fetching screen texts that depend on the user's status.
 */
package repository

import app.deleteuser.UserStatus
import ru.melrivel.app2.components.models.autoresponse.AutoresponseInfo
import ru.melrivel.app2.components.models.autoresponse.AutoresponseTypeEnabled
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseCreateListRowResponse
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseInfoData
import settings.AutoresponseResumeSettings

/**
 * Autoresponse data of the user's resumes and the texts of the autoresponse screens
 * (AutoresponseResumeRepositoryImpl); the AbTest* holders hand it to the view models.
 */
interface AutoresponseResumeRepository {

    suspend fun getAutoresponseInfo(resumeIds: List<Int>): List<AutoresponseInfo>

    /**
     * Takes several resume ids in one call and returns one list of rows; enterUserPaymentData is
     * nullable, so a caller may leave it unset.
     */
    suspend fun createAutoresponse(
        resumeIds: List<Int>,
        enterUserPaymentData: Boolean?,
        typeEnabled: AutoresponseTypeEnabled
    ): List<ApiV4AutoresponseCreateListRowResponse>

    /**
     * Takes a single id, unlike the list-based calls here.
     */
    suspend fun disableAutoresponse(id: Int)

    suspend fun getAutoresponseChooseResumeDescription(userStatus: UserStatus): String

    /**
     * Returns the success text as a list of strings, unlike the single string of the choose-resume
     * description.
     */
    suspend fun getAutoresponseSuccessDescription(userStatus: UserStatus): List<String>

    suspend fun getAutoresponseAfterCreateResumeDescription(): List<AutoresponseInfoData>

    /**
     * Settings are requested for a list of resumes together with one autoresponse type.
     */
    suspend fun getAutoresponseSettings(
        resumeIds: List<Int>,
        typeEnabled: AutoresponseTypeEnabled
    ): List<AutoresponseResumeSettings>
}
