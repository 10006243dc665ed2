/*
 * Maps a v3 API profile to the data profile, converting emails, phones and social networks element
 * by element.
 */
package ru.melrivel.app2.shared.mapper.profile

import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Profile
import ru.melrivel.app2.shared.mapper.phone.toDataModel as phoneToDataModel
import ru.melrivel.app2.shared.mapper.social.toDataModel as socialToDataModel

/**
 * Arguments are positional, so their order must match DataProfile's constructor; a null list stays
 * null, and only the date field of birthDate is kept.
 */
fun ApiV3Profile.toDataModel() = DataProfile(
    avatar,
    birthDate?.date,
    emailList?.map { it.toDataModel() },
    id,
    isMale,
    name,
    phoneList?.map { it.phoneToDataModel() },
    secondName,
    socialNets?.map { it.socialToDataModel() },
    surname
)
