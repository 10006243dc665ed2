/*
 * Converts v3 and v4 API social accounts into DataSocialAccount, resolving the network by
 * case-insensitive name match against DataSocialNetwork constants.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3SocialAccount
import ru.melrivel.app2.components.network.model.v4.user.ApiV4SocialAccount

fun ApiV4SocialAccount.toDataModel(): DataSocialAccount {
    // Null when socialTypeId or its name is null or no constant matches, e.g. "vk" resolves to VK.
    val socialNetwork = socialTypeId?.name?.let {
        DataSocialNetwork.values().firstOrNull { network ->
            network.name.equals(it, true)
        }
    }

    return DataSocialAccount(
        socialId = id,
        socialNetwork = socialNetwork
    )
}

/**
 * Same matching as the v4 mapper, but the identifier comes from socialId.
 */
fun ApiV3SocialAccount.toDataModel(): DataSocialAccount {
    val socialNetwork = socialTypeId?.name?.let {
        DataSocialNetwork.values().firstOrNull { network ->
            network.name.equals(it, true)
        }
    }

    return DataSocialAccount(
        socialId = socialId,
        socialNetwork = socialNetwork
    )
}
