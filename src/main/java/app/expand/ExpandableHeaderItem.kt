/*
 * A list header row that shows a title, the size of `items` as a count badge and an arrow
 * reflecting its parent group's expanded state. `setParentGroup` must run before binding for the
 * row to react: a click asks the parent to `autoToggle`, passes any non-null result to `onToggle`,
 * then animates the arrow to the new state. With no parent, clicks do nothing and the arrow stays
 * hidden.
 */
package app.expand

import android.view.View
import android.view.animation.LinearInterpolator
import bindable.BindableItem
import binding.DialogBinding
import groups.ExpandableChild
import groups.ListItem
import groups.SubwayRadiusSelection

class ExpandableHeaderItem(
    val title: String,
    val items: ArrayList<*>,
    val onToggle: (Boolean) -> Unit
) : BindableItem<DialogBinding>(title.hashCode()), ExpandableChild {

    @JvmField
    var parentGroup: SubwayRadiusSelection? = null

    override fun setParentGroup(expandableGroup: SubwayRadiusSelection) {
        this.parentGroup = expandableGroup
    }

    override val layoutId: Int
        get() = R.layout.group_dialog_list_header

    /**
     * Contents match only if the titles are equal and the `items` lists are equal element by
     * element, in order. A changed count therefore rebinds the row.
     */
    override fun isContentsEqual(other: ListItem<*>): Boolean {
        return other is ExpandableHeaderItem && other.title == title &&
                other.items == items
    }

    override fun bindViewHolder(binding: DialogBinding, position: Int) {
        binding.root.setOnClickListener {
            val group = parentGroup ?: return@setOnClickListener
            val autoToggle = group.autoToggle()
            // `autoToggle` may return null, and then `onToggle` is not called. The arrow is still
            // refreshed afterwards, so it follows whatever state the group now reports.
            autoToggle?.let { onToggle.invoke(it) }
            updateArrow(binding, true)
        }
        binding.title.text = title
        val size = items.size
        // With zero items the whole card is removed from layout (GONE); with 3 items it is shown
        // and the count reads "3".
        binding.card.visibility = when {
            size > 0 -> View.VISIBLE
            else -> View.GONE
        }
        binding.count.text = size.toString()
        // During binding the rotation is set without animation, so a recycled view shows the
        // current state at once.
        updateArrow(binding, false)
    }


    override fun createViewHolder(view: View): DialogBinding {
        return DialogBinding.bind(view)
    }

    /**
     * The arrow is hidden when there is no parent group or its `expanded` is null. Otherwise it
     * points at 180° when expanded and 0° when collapsed. With `animate` it turns there over 200
     * ms at constant speed.
     */
    fun updateArrow(binding: DialogBinding, animate: Boolean) {
        val expanded = parentGroup
        val expandedState = expanded?.expanded
        val arrow = binding.arrow
        if (expandedState == null) {
            arrow.visibility = View.GONE
            return
        }
        val rotation = if (expandedState) 180.0f else 0.0f
        arrow.visibility = View.VISIBLE
        if (animate) {
            arrow.animate()
                .rotation(rotation)
                .setDuration(200)
                .setInterpolator(LinearInterpolator())
                .start()
        } else {
            arrow.rotation = rotation
        }
    }
}
