/*
 * Media kinds that Gson maps to and from the strings "video" and "image".
 */
package ru.melrivel.app2.features.company.domain.entity.company

import com.google.gson.annotations.SerializedName

enum class CompanyMediaType {
    @SerializedName("video")
    VIDEO,

    @SerializedName("image")
    IMAGE,
    ;
}
