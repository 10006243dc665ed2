/*
 * Maps a salary from JSON through Gson; from and to are primitive Int, so an absent or null bound
 * reads as 0.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Salary(
        @SerializedName("from")
        var from: Int,
        @SerializedName("to")
        var to: Int,
        @SerializedName("currency")
        var currency: String,
        @SerializedName("pay_type")
        var payType: String
)
