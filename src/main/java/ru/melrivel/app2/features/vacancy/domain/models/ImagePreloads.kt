/*
 * Holds whether a company logo exists, plus an optional branding image.
 */
package ru.melrivel.app2.features.vacancy.domain.models

import ru.melrivel.app2.components.models.image.DraneBex

data class ImagePreloads(
    val hasCompanyLogo: Boolean,
    val brandingImage: DraneBex?
)
