/*
 * Describes one user tag; Gson reads its date from the key add_date.
 */
package ru.melrivel.android.abtest.service.usertag.models

import com.google.gson.annotations.SerializedName

data class UserTagModel(
    val id: Int,
    @SerializedName("add_date") val addDate: String,
    val name: String
)
