/*
 * Holds a salary range that Gson reads from JSON and that is also a MapSerializable.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import preinstall.MapSerializable
import com.google.gson.annotations.SerializedName

/**
 * Only from is non-null; to and currencySign default to null.
 */
data class ApiV4Salary(
    @SerializedName("from")
    var from: Int,
    @SerializedName("to")
    var to: Int? = null,
    @SerializedName("currency_sign")
    val currencySign: String? = null,
) : MapSerializable
