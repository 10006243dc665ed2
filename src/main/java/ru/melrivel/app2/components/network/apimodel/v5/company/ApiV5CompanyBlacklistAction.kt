/*
 * Blacklist operation, serialized as the lowercase string add or remove.
 */
package ru.melrivel.app2.components.network.apimodel.v5.company

import com.google.gson.annotations.SerializedName

enum class ApiV5CompanyBlacklistAction {
    @SerializedName("add")
    ADD,
    @SerializedName("remove")
    REMOVE
}
