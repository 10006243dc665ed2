package ru.melrivel.app2.features.company.domain.entity.company

import com.google.gson.annotations.SerializedName as b_2

/**
 * Kind of company media item; the annotation strings give its wire value.
 */
enum class CompanyMediaType {
    @b_2("video")
    VIDEO,

    @b_2("image")
    IMAGE,
    ;
}
