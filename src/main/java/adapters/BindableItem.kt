package adapters

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * Groupie's view-binding row under the names the company page rows use: the row's layout is
 * [getLayoutId], [createViewBinding] binds its view, [bindWithPayloads] gets partial updates and
 * [onItemClicked] gets a click on the whole row.
 */
abstract class BindableItem : com.xwray.groupie.viewbinding.BindableItem<ViewBinding> {

    constructor() : super()

    constructor(id: Long) : super(id)

    abstract fun getLayoutId(): Int

    abstract fun createViewBinding(view: View): ViewBinding

    open fun bindWithPayloads(viewBinding: ViewBinding, position: Int, payloads: List<Any>) {
        bind(viewBinding, position)
    }

    open fun onItemClicked(viewHolder: com.xwray.groupie.GroupieViewHolder) {}

    override fun getLayout(): Int = getLayoutId()

    override fun initializeViewBinding(view: View): ViewBinding = createViewBinding(view)

    override fun bind(viewBinding: ViewBinding, position: Int, payloads: List<Any>) {
        bindWithPayloads(viewBinding, position, payloads)
    }

    /** The row's click listener is set first, so a listener the row sets on its root wins. */
    override fun bind(viewHolder: GroupieViewHolder<ViewBinding>, position: Int, payloads: List<Any>) {
        viewHolder.itemView.setOnClickListener { onItemClicked(viewHolder) }
        super.bind(viewHolder, position, payloads)
    }
}
