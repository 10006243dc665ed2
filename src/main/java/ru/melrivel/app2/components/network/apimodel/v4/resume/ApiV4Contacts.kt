/*
 * Gson model holding a resume's optional email and phone contacts, convertible to a map.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4Contacts(
    @SerializedName("email") val email: ApiV4ContactsData?,
    @SerializedName("phone") val phone: ApiV4ContactsData?
) : MapSerializable {

    /**
     * Conversion is left entirely to the shared MapSerializable helper.
     */
    override fun toMap(): Map<String, Any?> {
        return MapSerializable.toMap(this)
    }
}
