package api.v4.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Icon entry for branding, where icon may be null even when id is set.
 */
data class IconBranding(
    @b_2("id") val id: Int,
    @b_2("icon") val icon: ApiV4IconColored?
)
