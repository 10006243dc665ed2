/*
 * Shows a Groupie row with a fixed title beside a text view that runs onClick when tapped. Both
 * the item id and isSameAs depend only on the title, so two rows with the same title count as the
 * same item. initializeViewBinding builds the binding from the row's required child views and
 * throws with the resource name of the first one missing.
 */
package adapters2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.xwray.groupie.viewbinding.BindableItem
import androidx.viewbinding.ViewBindings
import itembindings.TitleItemBinding
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

/**
 * A list item that shows a title next to a clickable view.
 */
class TitleItem(
    val title: String,
    private val onClick: () -> Unit
) : BindableItem<ViewBinding>(title.hashCode().toLong()) {

    override fun getLayout(): Int = 2131558718

    override fun isSameAs(other: Item<*>): Boolean {
        return other is TitleItem && other.title == title
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as TitleItemBinding
        viewBinding.titleText.text = title
        // Only clickView gets a listener here; taps on the title text or the root set nothing.
        viewBinding.clickView.setOnClickListener { onClick() }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        // id holds the view currently being looked up, so the error message names the first one
        // not found.
        var id = 2131363408
        val clickView = ViewBindings.findChildViewById(view, 2131363408) as AppCompatTextView?
        if (clickView != null) {
            id = 2131363553
            val titleText = ViewBindings.findChildViewById(view, 2131363553) as AppCompatTextView?
            if (titleText != null) {
                return TitleItemBinding(view as ConstraintLayout, clickView, titleText)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
