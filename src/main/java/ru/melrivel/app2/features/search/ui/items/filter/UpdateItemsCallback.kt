package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

/**
 * Last step of a chip click in a carousel: the carousel row is redrawn with its chips.
 */
class UpdateItemsCallback(private val item: BaseCarouselItem<*, *>) : (FilterData) -> Unit {

    override fun invoke(field: FilterData) {
        item.notifyChanged()
    }
}
