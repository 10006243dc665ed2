/*
 * Fetches the current user with a v6 get-me request and turns the API user into the app's
 * AutoresponseResponse model. getUserInfo wraps an empty ApiV6GetMeRequest in BaseRequest and maps
 * the reply through the private toUser extension. Absent nullable API fields stay null in the
 * result.
 */
package repository

import app.account.SocialAccount
import app.deleteuser.AutoresponseResponse
import app.deleteuser.UserStatus
import app.network.api.UserApi
import app.validation.age.ProfileLanguage
import io.reactivex.Single
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.models.language.Language
import ru.melrivel.app2.components.models.phone.DataUserPhone
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.social.DataSocialNetwork
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v6.me.ApiV6GetMeRequest
import ru.melrivel.app2.components.network.apimodel.v6.me.ApiV6User
import ru.melrivel.app2.shared.mapper.education.toDataModel
import ru.melrivel.app2.shared.mapper.language.toDataModel
import ru.melrivel.app2.shared.mapper.profile.toDataModel
import ru.melrivel.app2.shared.mapper.region.toDataModel
import ru.melrivel.app2.shared.mapper.resume.toDataModel

/**
 * The signed-in user from the v6 "me" endpoint (UserRepositoryImpl caches it); api also serves
 * the profile edit.
 */
class UserRemoteDataSource(val api: UserApi) {

    /**
     * An error from getMe passes through map unchanged, so toUser runs only on a successful reply.
     */
    fun getUserInfo(): Single<AutoresponseResponse> =
        api.getMe(BaseRequest(ApiV6GetMeRequest())).map { it.response.toUser() }

    /**
     * Gender and each social network are matched against enum constant names ignoring case, so the
     * API text may differ from the constant only in letter case. Text that matches no constant
     * gives null and does not fail. The native language and each language entry are built only
     * when both id and name are present; otherwise that value is null. Educations and certificates
     * drop entries whose mapping returns null, while experiences keep every entry. Email takes
     * only its value field, and birthAt is parsed by DateFormatter.
     */
    private fun ApiV6User.toUser() = AutoresponseResponse(
        id = id,
        name = firstName,
        surname = lastName,
        secondName = middleName,
        birthDate = birthAt?.let { DateFormatter.parseJavaDate(it) },
        // Phones without an international number are dropped
        phones = phones?.filter { it.numberInternational != null }
            ?.map { DataUserPhone(it.numberInternational, it.extension, it.isConfirmed) },
        email = email?.value,
        gender = gender?.let { value -> DataGender.values().firstOrNull { it.name.equals(value, true) } },
        region = region?.toDataModel(),
        socialNetworks = socialAccounts?.map { account ->
            SocialAccount(
                id = account.id,
                socialNetwork = account.socialTypeId?.name?.let { type ->
                    DataSocialNetwork.values().firstOrNull { it.name.equals(type, true) }
                }
            )
        },
        userStatus = status?.let { UserStatus(it.id, it.title) },
        isMarried = isMarried,
        hasChildren = hasChildren,
        citizenship = citizenship?.toDataModel(),
        educationLevel = educationLevel?.toDataModel(),
        educations = educations?.mapNotNull { it.toDataModel() },
        experiences = experiences?.map { it.toDataModel() },
        certificates = certificates?.mapNotNull { it.toDataModel() },
        nativeLanguage = nativeLanguage?.let { language ->
            language.id?.let { id -> language.name?.let { NativeLanguage(id, it) } }
        },
        languages = languages?.map { item ->
            ProfileLanguage(
                id = item.id,
                language = item.language?.let { language ->
                    language.id?.let { id -> language.name?.let { Language(id, it) } }
                },
                level = item.level?.toDataModel()
            )
        },
        mailingSubscribed = isAgreeMailOuts,
        dataTransferAllowed = isAgreeDataTransfer
    )
}
