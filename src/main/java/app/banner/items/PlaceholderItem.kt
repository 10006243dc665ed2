package app.banner.items

import android.view.View
import app.ui.ItemHolder
import app.ui.ListItem
import app.ui.holder.ContainerViewHolder
import ru.melrivel.app2.R

class PlaceholderItem(
    val type: Int
) : ListItem() {

    /**
     * Type 0 selects the plain placeholder; every other value selects the black-foreground layout.
     */
    override val layoutId: Int
        get() = when (type) {
            0 -> R.layout.placeholder_content
            else -> R.layout.placeholder_content_black_foreground
        }

    override fun bindViewHolder(holder: ItemHolder, position: Int) {
        // Static placeholder layout; nothing to bind
    }

    override fun createViewHolder(itemView: View): ItemHolder {
        return ContainerViewHolder(itemView)
    }
}
