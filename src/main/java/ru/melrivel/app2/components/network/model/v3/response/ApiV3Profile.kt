/*
 * Holds a user profile from the network layer; only id is non-null, so each other field may be
 * absent and needs a null check.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3Profile(
    val avatar: String?,
    val birthDate: ApiV3Date?,
    val emailList: List<ApiV3Email>?,
    val id: Int,
    val isMale: Boolean?,
    val name: String?,
    val phoneList: List<ApiV3Phone>?,
    val pushSettings: List<ApiV3PushSettings>?,
    val resumeList: ApiV3CvsListResponse?,
    val secondName: String?,
    val socialNets: List<ApiV3SocialAccount>?,
    val surname: String?
)
