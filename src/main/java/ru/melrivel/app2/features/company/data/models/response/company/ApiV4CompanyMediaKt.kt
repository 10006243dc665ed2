/*
 * Converts parsed media to the domain entity only when original, preview and type are all
 * non-null, and returns null otherwise.
 */
@file:JvmName("ApiV4CompanyMediaKt")

package ru.melrivel.app2.features.company.data.models.response.company

import ru.melrivel.app2.features.company.domain.entity.company.CompanyMedia

internal fun ApiV4CompanyMedia.toEntity(): CompanyMedia? {
    return if (original != null && preview != null && type != null) {
        CompanyMedia(original, preview, type)
    } else {
        null
    }
}
