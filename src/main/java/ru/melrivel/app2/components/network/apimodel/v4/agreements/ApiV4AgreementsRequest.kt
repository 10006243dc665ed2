package ru.melrivel.app2.components.network.apimodel.v4.agreements

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both flags are nullable and may be left unset in the request.
 */
data class ApiV4AgreementsRequest(
    @b_2("is_agree_mailouts")
    val isAgreeMailOuts: Boolean?,
    @b_2("is_agree_transfer_data_to_sberbank")
    val isAgreeDataTransfer: Boolean?,
)
