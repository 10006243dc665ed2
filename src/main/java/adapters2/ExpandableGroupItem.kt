/*
 * Draws the header row of a Groupie expandable group: a title, a count that shows only when
 * positive, and a rotating arrow. Groupie passes the group in through setExpandableGroup, and the
 * arrow stays hidden until then. A tap on the row builds an ExpandToggleClickListener, which
 * toggles the group, animates the arrow through animateArrow and reports the row position and new
 * state to onToggled. bind sets the arrow without animation, so reused rows snap straight to the
 * current state.
 */
package adapters2

import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.viewbinding.BindableItem
import androidx.viewbinding.ViewBindings
import itembindings.ExpandableGroupItemBinding
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item

/**
 * Header row of an expandable group: a title, a child count and an arrow
 * that shows whether the group is expanded.
 */
class ExpandableGroupItem(
    private val name: String,
    private val amount: Int,
    val onToggled: (Int, Boolean) -> Unit
) : BindableItem<ViewBinding>(name.hashCode().toLong()), ExpandableItem {

    /**
     * Null until Groupie attaches this item to a group. Both animateArrow and the click path read
     * it.
     */
    @JvmField
    var expandableGroup: ExpandableGroup? = null

    override fun setExpandableGroup(expandableGroup: ExpandableGroup) {
        this.expandableGroup = expandableGroup
    }

    override fun getLayout(): Int = 2131558719

    /**
     * Compares both name and amount, so a header whose count changes is not matched as the same
     * item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ExpandableGroupItem &&
            other.name == name && other.amount == amount
    }

    /**
     * Position is read from the row's view holder at click time and passed back through onToggle.
     */
    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as ExpandableGroupItemBinding
        // The listener is replaced on every bind. It prefers the live adapter position and falls
        // back to the bound position only when the row has no RecyclerView parent or no position
        // yet.
        viewBinding.root.setOnClickListener { view ->
            val holder = (view.parent as? RecyclerView)?.getChildViewHolder(view)
            val currentPosition = holder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
            val clickPosition = if (currentPosition != RecyclerView.NO_POSITION) currentPosition else position
            ExpandToggleClickListener(this, viewBinding, clickPosition).onClick(view)
        }

        viewBinding.title.text = name
        // A count of zero or less hides the count view, but its text is still set.
        viewBinding.count.visibility = if (amount > 0) View.VISIBLE else View.GONE
        viewBinding.count.text = amount.toString()
        animateArrow(viewBinding, animate = false)
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        // id always holds the view being looked up, so the exception names the first required
        // child that is missing. The root must be a ConstraintLayout or the cast throws.
        var id = 2131362578
        val arrow = ViewBindings.findChildViewById(view, 2131362578) as AppCompatImageView?
        if (arrow != null) {
            id = 2131363553
            val title = ViewBindings.findChildViewById(view, 2131363553) as AppCompatTextView?
            if (title != null) {
                id = 2131363560
                val count = ViewBindings.findChildViewById(view, 2131363560) as AppCompatTextView?
                if (count != null) {
                    return ExpandableGroupItemBinding(view as ConstraintLayout, arrow, title, count)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Rotates the arrow to match the group's expanded state, animated or at once,
     * and hides it while no group is set on this item.
     */
    fun animateArrow(binding: ExpandableGroupItemBinding, animate: Boolean) {
        val isExpanded: Boolean? = expandableGroup?.isExpanded
        val arrow = binding.arrow

        if (isExpanded == null) {
            arrow.visibility = View.GONE
            return
        }
        // 180 degrees marks the expanded state and 0 the collapsed one.
        val targetRotation = if (isExpanded) 180f else 0f
        if (animate) {
            arrow.visibility = View.VISIBLE
            // Rotates linearly over 200 ms from whatever angle the arrow has now to the target.
            arrow.animate()
                .rotation(targetRotation)
                .setDuration(200)
                .setInterpolator(LinearInterpolator())
                .start()
        } else {
            arrow.rotation = targetRotation
            arrow.visibility = View.VISIBLE
        }
    }
}
