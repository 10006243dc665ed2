/*
 * Main-page config reply with static and dynamic block lists; either list is null when its key is
 * absent.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName

data class ApiV4MainPageConfigResponse(
    @SerializedName("static_blocks") val staticBlocks: List<ApiV4MainPageBlock>?,
    @SerializedName("dynamic_blocks") val dynamicBlocks: List<ApiV4MainPageBlock>?
)
