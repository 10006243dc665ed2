/*
 * Shows a static placeholder row using a plain Groupie Item with no bound data. The constructor's
 * type only chooses the layout.
 */
package app.banner.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import ru.melrivel.app2.R

class PlaceholderItem(
    val type: Int
) : Item<GroupieViewHolder>() {

    /**
     * Only type 0 gets placeholder_content. Any other value, such as 1 or -1, gets the
     * black-foreground layout.
     */
    override fun getLayout(): Int = when (type) {
        0 -> R.layout.placeholder_content
        else -> R.layout.placeholder_content_black_foreground
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // Static placeholder layout; nothing to bind
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return GroupieViewHolder(itemView)
    }
}
