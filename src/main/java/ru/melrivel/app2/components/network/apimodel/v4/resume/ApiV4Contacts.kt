package ru.melrivel.app2.components.network.apimodel.v4.resume

import com.google.gson.annotations.SerializedName as b_2
import preinstall.MapSerializable

data class ApiV4Contacts(
    @b_2("email") val email: ApiV4ContactsData?,
    @b_2("phone") val phone: ApiV4ContactsData?
) : MapSerializable {

    /**
     * Delegates to the shared MapSerializable helper so the map keys follow this class's
     * properties.
     */
    override fun toMap(): Map<String, Any?> {
        return MapSerializable.toMap(this)
    }
}
