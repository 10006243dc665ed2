package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only a success flag; no error detail is carried here.
 */
data class ApiV4AutoresponseDisableResponse(
    @b_2("is_succeed")
    val isSucceed: Boolean
)
