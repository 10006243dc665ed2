package items

import android.view.View
import android.widget.TextView
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import ru.melrivel.app2.R

/**
 * Header row of an expandable group: its title and the chosen children's names under it. A tap
 * opens or closes the group and tells [onClick] whether it is now open.
 */
class ExpandableHeader(
    private val title: String,
    private val titles: List<String>,
    private val onClick: (Boolean) -> Unit,
) : Item<GroupieViewHolder>(title.hashCode().toLong()), ExpandableItem {

    private var group: ExpandableGroup? = null

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        group = onToggleListener
    }

    override fun getLayout(): Int = R.layout.item_specialization_group

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tvGroupTitle).text = title
        viewHolder.itemView.findViewById<TextView>(R.id.tvGroupSelected).apply {
            text = titles.joinToString(", ")
            visibility = if (titles.isEmpty()) View.GONE else View.VISIBLE
        }
        viewHolder.itemView.setOnClickListener {
            val group = group ?: return@setOnClickListener
            group.onToggleExpanded()
            onClick(group.isExpanded)
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ExpandableHeader && other.title == title && other.titles == titles
}
