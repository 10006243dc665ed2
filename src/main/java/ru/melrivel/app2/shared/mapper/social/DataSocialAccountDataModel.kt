/*
 * Converts v3 and v4 social account responses into one data model; both look up the social type by
 * matching its name against the DataSocialNetwork constants.
 */
package ru.melrivel.app2.shared.mapper.social

import ru.melrivel.app2.components.models.social.DataSocialAccount
import ru.melrivel.app2.components.models.social.DataSocialNetwork
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3SocialAccount
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4SocialAccount

/**
 * The v3 id comes from socialId. The name match ignores letter case, and a null or unmatched type
 * leaves socialTypeId null.
 */
fun ApiV3SocialAccount.toDataModel(): DataSocialAccount {
    return DataSocialAccount(
        id = socialId,
        socialTypeId = DataSocialNetwork.values().find { network ->
            socialTypeId?.name?.equals(other = network.name, ignoreCase = true) == true
        }
    )
}

fun ApiV4SocialAccount.toDataModel(): DataSocialAccount {
    return DataSocialAccount(
        id = id,
        socialTypeId = DataSocialNetwork.values().find { network ->
            socialTypeId?.name?.equals(other = network.name, ignoreCase = true) == true
        }
    )
}
