/*
 * Builds IndustryItem values from two v5 API sources, an industry record and a search facet.
 */
package ru.melrivel.app2.shared.mapper.industry

import ru.melrivel.app2.components.models.industry.IndustryItem
import ru.melrivel.app2.components.network.apimodel.v5.industry.ApiV5IndustryItem
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet

fun ApiV5IndustryItem.toDataModel(): IndustryItem {
    return IndustryItem(
            id = this.id,
            name = this.name,
            count = children?.size,
    )
}

/**
 * The facet's value becomes the id and its total becomes the count.
 */
fun ApiV5Facet.toIndustryItem(): IndustryItem {
    return IndustryItem(
            id = this.value,
            name = this.name,
            count = this.total,
    )
}
