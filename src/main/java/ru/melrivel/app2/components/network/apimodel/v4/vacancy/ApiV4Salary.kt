package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import preinstall.MapSerializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only the lower bound is required; an open-ended salary leaves the upper bound and currency sign
 * null.
 */
data class ApiV4Salary(
    @JsonName("from")
    var from: Int,
    @JsonName("to")
    var to: Int? = null,
    @JsonName("currency_sign")
    val currencySign: String? = null,
) : MapSerializable
