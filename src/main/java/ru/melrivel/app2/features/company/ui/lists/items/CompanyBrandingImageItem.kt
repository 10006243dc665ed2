/*
 * Branding image row that adds analytics reporting to the shared BrandingImageItem and passes the
 * drawable to the base item unchanged. Each time its view is attached to the window, the base
 * handling runs first and then BrandingBannerCompanyBlock is reported to the attach listener. A
 * row that scrolls out and back in therefore reports again.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.graphics.drawable.Drawable
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.melrivel.app2.components.ui.databinding.ItemBrandingImageBinding
import ru.melrivel.app2.components.ui.lists.items.BrandingImageItem
import ru.melrivel.app2.features.company.presentation.model.BrandingBannerCompanyBlock
import ru.melrivel.app2.features.company.ui.lists.items.interfaces.AnalyticItemAttachListener

class CompanyBrandingImageItem(
    image: Drawable,
    private val attachListener: AnalyticItemAttachListener,
) : BrandingImageItem(image) {
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ItemBrandingImageBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        attachListener.onAttach(BrandingBannerCompanyBlock)
    }
}
