/*
 * Base list row for the card layout. Subclasses supply a title, details and an optional
 * description, and bind writes each one into its view through setTextOrHide. A tap anywhere on the
 * root calls the supplied callback.
 */
package profile.items

import android.content.Context
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding3.ItemCardBinding
import ru.melrivel.app2.components.ui.extensions.setTextOrHide

abstract class CardItem(
    private val onClick: () -> Unit,
) : BindableItem<ItemCardBinding>() {

    override fun getLayout(): Int = 2131558702

    abstract fun getTitle(): String

    /**
     * Receives the details view's context, so subclasses can resolve resources or format values
     * there.
     */
    abstract fun getDetails(context: Context): String

    abstract fun getDescription(): String?

    override fun bind(viewBinding: ItemCardBinding, position: Int) {
        viewBinding.root.setOnClickListener { onClick() }
        viewBinding.description.setTextOrHide(getDescription())
        viewBinding.title.setTextOrHide(getTitle())
        viewBinding.details.setTextOrHide(getDetails(viewBinding.details.context))
    }

    override fun initializeViewBinding(view: View): ItemCardBinding = ItemCardBinding.bind(view)
}
