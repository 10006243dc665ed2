/*
 * Binds one region to a list row. The row shows the region's full name, and tapping its close icon
 * passes that same region to the optional delete callback.
 */
package ru.melrivel.app2.ui.screen.cv_job_wishes.item

import android.view.View
import kotlinx.android.synthetic.main.item_wish_city_cv.view.*
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

internal class ItemWishCvCity(
    private val region: DataDictionaryRegion,
    private val onDelete: ((DataDictionaryRegion) -> Unit)? = null,
) : BaseListItem(R.layout.item_wish_city_cv) {

    override fun getItem(): DataDictionaryRegion = region

    override fun renderView(view: View, positionInAdapter: Int) {
        view.city.text = region.fullName
        view.city.setOnCloseIconClickListener {
            // With no callback, the close icon does nothing, though the listener is still
            // reattached on every render.
            onDelete?.invoke(region)
        }
    }

}
