/*
 * Holds a user profile in which every field except id may be null.
 */
package ru.melrivel.app2.components.models.profile

import java.util.Date
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.components.models.social.DataSocialAccount

data class DataProfile(
        val avatar: String?,
        val birthDate: Date?,
        val emailList: List<DataEmail>?,
        val id: Int,
        val isMale: Boolean?,
        val name: String?,
        val phoneList: List<DataPhone>?,
        val secondName: String?,
        val socialNets: List<DataSocialAccount>?,
        val surname: String?
) {
    /**
     * Returns null when name is null; otherwise joins name and surname and trims, so name "Ann"
     * with a null surname gives "Ann", not "Ann ".
     */
    fun getFullName(): String? =
            if (name != null) "$name ${surname ?: ""}".trim()
            else null
}
