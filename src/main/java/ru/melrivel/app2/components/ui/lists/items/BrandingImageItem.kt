/*
 * Shows one branded picture in a card row; the item keeps the Drawable it was given and sets it on
 * the image view on each bind, and the class is open for subclasses.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.graphics.drawable.Drawable
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.ItemBrandingImageBinding

/**
 * Отображает карточку с брендированной графикой
 */
open class BrandingImageItem(
    private val image: Drawable
) : BindableItem<ItemBrandingImageBinding>() {

    override fun getLayout(): Int = R.layout.item_branding_image

    override fun initializeViewBinding(view: View): ItemBrandingImageBinding =
        ItemBrandingImageBinding.bind(view)

    override fun bind(viewBinding: ItemBrandingImageBinding, position: Int) {
        viewBinding.ivBrandingImage.setImageDrawable(image)
    }
}
