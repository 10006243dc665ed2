/*
 * One company media item: non-null original and preview strings plus its type.
 */
package app.company3

import ru.melrivel.app2.features.company.domain.entity.company.CompanyMediaType

data class CompanyMedia(
    val original: String,
    val preview: String,
    val type: CompanyMediaType
)
