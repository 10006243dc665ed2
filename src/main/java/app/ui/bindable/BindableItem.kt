package app.ui.bindable

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * Groupie's view-binding row under the names the rows of this package use: the row's layout is
 * [layoutId], [createBinding] binds its view, [isSameItem] and [isSameContent] drive the list
 * diff and [onClicked] gets a click on the whole row.
 */
abstract class BindableItem : com.xwray.groupie.viewbinding.BindableItem<ViewBinding> {

    constructor() : super()

    constructor(id: Long) : super(id)

    abstract val layoutId: Int

    abstract fun createBinding(view: View): ViewBinding

    open fun isSameItem(other: Item<*>): Boolean = super.isSameAs(other)

    open fun isSameContent(other: Item<*>): Boolean = super.hasSameContentAs(other)

    open fun onClicked(holder: com.xwray.groupie.GroupieViewHolder) {}

    override fun getLayout(): Int = layoutId

    override fun initializeViewBinding(view: View): ViewBinding = createBinding(view)

    override fun isSameAs(other: Item<*>): Boolean = isSameItem(other)

    override fun hasSameContentAs(other: Item<*>): Boolean = isSameContent(other)

    /** The row's click listener is set first, so a listener the row sets on its root wins. */
    override fun bind(viewHolder: GroupieViewHolder<ViewBinding>, position: Int) {
        viewHolder.itemView.setOnClickListener { onClicked(viewHolder) }
        super.bind(viewHolder, position)
    }
}
