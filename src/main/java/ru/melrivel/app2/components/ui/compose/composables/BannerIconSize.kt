package ru.melrivel.app2.components.ui.compose.composables

/**
 * Size of a banner's resource icon: SMALL is drawn at 24 dp, BIG at 48 dp.
 */
enum class BannerIconSize {
    SMALL,
    BIG,
}
