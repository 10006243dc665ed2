/*
 * Maps a region record from JSON: its name forms, domain, ancestor path ids, type, city traits,
 * geopoint, distance and kladr_id.
 */
package ru.melrivel.app2.components.network.model.v4.user

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.model.v4.location.ApiV4GeoPoint

/**
 * Gson fills these fields by reflection and skips Kotlin's null checks. A missing id or type_id
 * becomes 0, and a missing name becomes null even though its type is non-null. The nullable fields
 * need null checks before use.
 */
data class ApiV4Region(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("name_case_loct")
    val nameCaseLoct: String?,

    @SerializedName("name_case_gent")
    val nameCaseGent: String?,

    @SerializedName("domain")
    val domain: String?,

    @SerializedName("tree_path_ids")
    val treePathIds: List<Int>?,

    @SerializedName("type_id")
    val typeId: Int,

    @SerializedName("is_big_city")
    val isBigCity: Boolean?,

    @SerializedName("specify")
    val specify: String?,

    @SerializedName("has_subway")
    val hasSubway: Boolean?,

    @SerializedName("geopoint")
    val geopoint: ApiV4GeoPoint?,

    @SerializedName("distance")
    val distance: Int?,

    @SerializedName("kladr_id")
    val kladrId: String?
)
