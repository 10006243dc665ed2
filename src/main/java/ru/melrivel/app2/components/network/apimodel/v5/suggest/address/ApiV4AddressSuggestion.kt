package ru.melrivel.app2.components.network.apimodel.v5.suggest.address

import com.google.gson.annotations.SerializedName as b_2

data class ApiV4AddressSuggestion(
    @b_2("value")
    val value: String?,

    @b_2("unrestricted_value")
    val unrestrictedValue: String?,

    @b_2("client_value")
    val clientValue: String?,

    @b_2("data")
    val data: ApiV4AddressSuggestionData?
)
