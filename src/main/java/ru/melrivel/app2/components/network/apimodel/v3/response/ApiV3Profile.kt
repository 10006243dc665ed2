/*
 * User profile data; every field except id is nullable, so callers must handle each missing part,
 * lists included.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3Profile(
    val avatar: String?,
    val birthDate: ApiV3Date?,
    val emailList: List<ApiV3Email>?,
    val id: Int,
    val isMale: Boolean?,
    val name: String?,
    val phoneList: List<ApiV3Phone>?,
    val secondName: String?,
    val socialNets: List<ApiV3SocialAccount>?,
    val surname: String?
)
