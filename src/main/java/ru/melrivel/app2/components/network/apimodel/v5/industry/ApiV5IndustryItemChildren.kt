package ru.melrivel.app2.components.network.apimodel.v5.industry

import com.google.gson.annotations.SerializedName as b_2

/**
 * Sub-industry under an ApiV5IndustryItem; name is nullable here, unlike the parent's name.
 */
data class ApiV5IndustryItemChildren(
    @b_2("id") val id: Int,
    @b_2("name") val name: String?
)
