package ky

import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import ru.melrivel.app2.R

/** A banner with a title and a description; a tap on it runs [onClick] (the wizard's "add experience"). */
class HeaderDescriptionItem(
    private val title: String,
    private val description: String,
    private val onClick: () -> Unit,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_banner_add_experience

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.bannerTitle).text = title
        viewHolder.itemView.findViewById<TextView>(R.id.bannerDescription).text = description
        viewHolder.itemView.setOnClickListener { onClick() }
    }
}
