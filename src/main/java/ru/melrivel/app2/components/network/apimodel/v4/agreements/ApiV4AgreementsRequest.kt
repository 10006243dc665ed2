/*
 * Gson request body carrying two nullable consent flags, serialized under the snake_case keys
 * named in its annotations.
 */
package ru.melrivel.app2.components.network.apimodel.v4.agreements

import com.google.gson.annotations.SerializedName

data class ApiV4AgreementsRequest(
    @SerializedName("is_agree_mailouts")
    val isAgreeMailOuts: Boolean?,
    @SerializedName("is_agree_transfer_data_to_sberbank")
    val isAgreeDataTransfer: Boolean?,
)
