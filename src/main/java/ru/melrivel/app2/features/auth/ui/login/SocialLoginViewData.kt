/*
 * Describes one social login button: its icon, provider type and pixel layout values; the mutable
 * layout fields default to 0 and are set later.
 */
package ru.melrivel.app2.features.auth.ui.login

import androidx.annotation.DrawableRes
import androidx.annotation.Px

data class SocialLoginViewData(
    @DrawableRes val icon: Int,
    val type: SocialLoginType,
    @Px var viewSize: Int = 0,
    @Px var marginStart: Int = 0,
    @Px var marginEnd: Int = 0,
    @Px var marginBottom: Int = 0,
    @Px var iconPadding: Int = 0,
    var elevation: Float = 0f
)
