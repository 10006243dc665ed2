/*
 * Maps an industry record to IndustryItem, keeping id and name, passing null as the third argument
 * and dropping tree and selectable.
 */
package ru.melrivel.app2.features.search.data.datasource.models.industry

import ru.melrivel.app2.features.search.domain.entity.IndustryItem

internal fun ApiV5IndustryItem.toDataModel() = IndustryItem(
		id,
		name,
		null
)
