package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName as b_2

/**
 * index and period are non-nullable Int, unlike the other fields in this package.
 */
data class ApiV4MainPageBlockPosition(
    @b_2("index") val index: Int,
    @b_2("period") val period: Int
)
