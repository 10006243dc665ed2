package ru.melrivel.app2.components.network.apimodel.v4.resume.motivation.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * One motivation entry; field may be null, while weight and requiredShow are required integers.
 */
data class ApiV4LanvoRoField(
    @b_2("weight")
    val weight: Int,
    @b_2("field")
    val field: String?,
    @b_2("required_show")
    val requiredShow: Int
)
