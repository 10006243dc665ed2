package ru.melrivel.app2.components.network.apimodel.v5.industry

import com.google.gson.annotations.SerializedName as b_2

/**
 * Industry entry; children is nullable, so callers must treat an absent list as no sub-industries.
 */
data class ApiV5IndustryItem(
    @b_2("children") val children: List<ApiV5IndustryItemChildren>?,
    @b_2("id") val id: Int,
    @b_2("name") val name: String
)
