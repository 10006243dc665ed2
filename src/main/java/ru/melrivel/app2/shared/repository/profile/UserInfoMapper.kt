/*
 * Converts a v6 user response into an AutoresponseResponse. Each field of the response body is
 * read into a local, nested parts are converted, and the locals are passed to the constructor by
 * name. Absent values mostly stay null, and a null list stays null rather than becoming empty. The
 * mapper holds no state, so the companion's single instance can be shared wherever a Function1
 * mapper is expected.
 */
package ru.melrivel.app2.shared.repository.profile

import app.account.SocialAccount
import app.validation.age.ProfileLanguage
import app.captcha.GenderMapper
import app.deleteuser.AutoresponseResponse
import education.EducationMapper
import io.sentry.config.b_2
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.phone.DataUserPhone
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Certificate
import ru.melrivel.app2.components.models.social.DataSocialNetwork
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v6.me.ApiV6User
import userstatus.ContextProvider

internal class UserInfoMapper : Function1<BaseResponse<ApiV6User>, AutoresponseResponse> {

    override fun invoke(response: BaseResponse<ApiV6User>): AutoresponseResponse = with(response.response) {
        val id = id
        val hasResume: Boolean? = hasResume

        val firstName = firstName
        val middleName = middleName
        val lastName = lastName
        val email = email?.value
        // The local email above already shadows the body's field, so this.email is needed to reach
        // the confirmed flag; a missing email or flag gives false.
        val emailConfirmed = this.email?.confirmed ?: false
        // Phones without an international number are dropped.
        val phones = phones?.filter {
            it.numberInternational != null
        }?.map {
            DataUserPhone(
                it.numberInternational,
                it.extension,
                it.isConfirmed
            )
        }
        val photo = photo?.let { GenderMapper.toImage(it) }

        val birthdate = birthAt
        // valueOf throws if the upper-cased value matches no DataGender constant, and that failure
        // stops the whole mapping; a value such as "female" is looked up as "FEMALE".
        val gender = gender?.let { DataGender.valueOf(it.uppercase()) }
        // The last two region fields are always null here.
        val region = region?.let {
            DataRegion(
                id = it.id,
                title = it.name,
                hasSubway = it.hasSubway,
                null,
                null
            )
        }
        val socialAccount = socialAccounts?.map { account ->
            SocialAccount(
                id = account.id,
                socialNetwork = account.socialTypeId?.name?.let {
                    // The social type is matched case-insensitively against DataSocialNetwork
                    // constant names; with no match the account is kept and its network is null.
                    DataSocialNetwork.values().firstOrNull { item ->
                        item.name.equals(it, ignoreCase = true)
                    }
                }
            )
        }
        val isAutoresponseAvailable: Boolean? = isAvailableAutoresponse

        val agreeMailOuts = isAgreeMailOuts
        val agreeDataTransfer = isAgreeDataTransfer

        val status = status?.let { ContextProvider.toUserStatus(it) }

        val blocked = isBlocked
        val isMarried = isMarried
        val hasChildren = hasChildren

        // CV fields
        val citizenship = citizenship?.let { b_2.F(it) }
        val educationLevel = educationLevel?.let { EducationMapper.toDataEducationLevel(it) }
        // The safe cast turns the field into null, without an exception, if the mapped list is not
        // an ArrayList; experiences, certificates and languages below follow the same rule.
        val educations = educations?.mapNotNull {
            EducationMapper.toDataEducation(it)
        } as? ArrayList<DataEducation>

        val experiences = experiences?.map { experience ->
            b_2.D(experience)
        } as? ArrayList<DataCvExperience>
        val certificates = certificates?.mapNotNull { certificate ->
            b_2.G(certificate)
        } as? ArrayList<Certificate>
        val languages = languages?.map { languageLevel ->
            b_2.C(languageLevel)
        } as? ArrayList<ProfileLanguage>

        val nativeLanguage = nativeLanguage?.let { b_2.H(it) }

        // hasResume and autoresponseAvailable stay nullable, so an absent value arrives as null,
        // unlike emailConfirmed, which defaults to false.
        AutoresponseResponse(
            id = id,
            hasResume = hasResume,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            email = email,
            emailConfirmed = emailConfirmed,
            phones = phones,
            image = photo,
            birthdate = birthdate,
            dataGender = gender,
            dataRegion = region,
            socialAccounts = socialAccount,
            autoresponseAvailable = isAutoresponseAvailable,
            mailingSubscribed = agreeMailOuts,
            dataTransferAllowed = agreeDataTransfer,
            userStatus = status,
            isMarried = isMarried,
            hasChildren = hasChildren,
            isBlocked = blocked,
            citizenShip = citizenship,
            educationLevel = educationLevel,
            educationList = educations,
            cvExperienceList = experiences,
            certificateList = certificates,
            nativeLanguage = nativeLanguage,
            profileLanguagesList = languages
        )
    }
    companion object {

        @JvmStatic
        val instance = UserInfoMapper()
    }
}
