/*
 * Builds a card row with two separate click paths. A click reported through onClicked runs
 * onButtonClick. A click on the root view, wired in bind through ItemClickListener, runs
 * onItemClick with the bound position. createBinding checks that the layout contains all the
 * expected children before keeping only the root and the details button.
 */
package app.banner.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bindable.BindableItem
import app.ui.bindings.ClickableBinding
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import ru.melrivel.app2.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

class ClickableItem(
    val onButtonClick: () -> Unit,
    val onItemClick: (Int) -> Unit
) : BindableItem() {

    override val layoutId: Int
        get() = R.layout.clickable_item

    /**
     * Any two ClickableItem instances count as the same item, whatever their callbacks.
     */
    override fun isSameItem(other: Item<*>): Boolean {
        return other is ClickableItem
    }

    override fun isSameContent(other: Item<*>): Boolean {
        return R.layout.clickable_item == other.viewType
    }

    override fun onClicked(holder: GroupieViewHolder) {
        onButtonClick()
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as ClickableBinding
        // A new listener is built on every bind. It reports the position passed to this bind, not
        // a value looked up when the click happens.
        val clickListener = ItemClickListener(this, position)
        binding.view.setOnClickListener(clickListener)
    }

    override fun createBinding(view: View): ViewBinding {
        // This lookup and the lookups after the button keep no result. They only make binding fail
        // early with a NullPointerException that names the missing view ID.
        ViewBindings.findChildViewById(view, R.id.card_image) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.card_image)
            )

        val button = ViewBindings.findChildViewById(view, R.id.more_details) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.more_details)
            )

        ViewBindings.findChildViewById(view, R.id.more_details_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.more_details_text)
            )

        ViewBindings.findChildViewById(view, R.id.weight_container) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.weight_container)
            )

        ViewBindings.findChildViewById(view, R.id.card_container) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.card_container)
            )

        // The root cast throws ClassCastException if clickable_item's root is not a
        // ConstraintLayout.
        return ClickableBinding(view as ConstraintLayout, button)
    }
}
