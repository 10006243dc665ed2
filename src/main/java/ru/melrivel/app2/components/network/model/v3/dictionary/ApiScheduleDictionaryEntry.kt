/*
 * Holds one schedule dictionary entry, where Gson reads name_p and order_num into nameP and order.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

import com.google.gson.annotations.SerializedName

class ApiScheduleDictionaryEntry(
    val id: Long,
    val name: String,
    @SerializedName("name_p") val nameP: String,
    @SerializedName("order_num") val order: Long
)
