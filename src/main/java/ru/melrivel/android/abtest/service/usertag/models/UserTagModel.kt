package ru.melrivel.android.abtest.service.usertag.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Serialized field add_date maps to addDate; id and name keep their own names.
 */
data class UserTagModel(
    val id: Int,
    @JsonName("add_date") val addDate: String,
    val name: String
)
