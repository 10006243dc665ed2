package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName as b_2

/**
 * Either list may be null, which is distinct from an empty list.
 */
data class ApiV4MainPageConfigResponse(
    @b_2("static_blocks") val staticBlocks: List<ApiV4MainPageBlock>?,
    @b_2("dynamic_blocks") val dynamicBlocks: List<ApiV4MainPageBlock>?
)
