/*
 * Shows a banner row with an optional logo, a title and a message, and tells Groupie's diffing how
 * to match these rows: any two banners count as the same item, and only icon, title and message
 * decide whether a row is rebound.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.ItemBannerMessageBinding

/**
 * Элемент списка, содержащий заголовок и текст сообщения, а так же логотип
 * @param iconResId id иконки
 * @param title Заголовок сообщения
 * @param message Текст сообщения
 */
class BannerMessageItem(
    private val iconResId: Int?,
    private val title: String,
    private val message: String
) : BindableItem<ItemBannerMessageBinding>() {

    override fun getLayout(): Int = R.layout.item_banner_message

    override fun initializeViewBinding(view: View): ItemBannerMessageBinding =
        ItemBannerMessageBinding.bind(view)

    override fun bind(viewBinding: ItemBannerMessageBinding, position: Int) {
        viewBinding.ivLogo.apply {
            // With a null iconResId the drawable left over from a recycled view is cleared and the
            // logo is hidden; otherwise the resource is set and the logo is shown.
            val isIconVisible = iconResId?.let { setImageResource(it); true }
                ?: setImageDrawable(null).let { false }
            visibility = if (isIconVisible) View.VISIBLE else View.GONE
        }
        viewBinding.tvTitle.text = title
        viewBinding.tvMessage.text = message
    }

    /**
     * Because only view types are compared, two banners match whatever their content, so an update
     * rebinds the row in place rather than removing and inserting it.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>) =
        viewType == other.viewType

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        if (other !is BannerMessageItem) return false

        return iconResId == other.iconResId
            && title == other.title
            && message == other.message
    }
}
