package ru.melrivel.app2.components.models

/**
 * The employment-center banner; androidWindowsId names the screen it is meant for.
 */
data class DataBanner(
    val title: String?,
    val text: String?,
    val image: DataImageBanner?,
    val androidWindowsId: String?
)

data class DataImageBanner(val url: String?)
