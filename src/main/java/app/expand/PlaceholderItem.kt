package app.expand

import android.view.View
import bindable.BindableItem
import binding.ShimmerBinding

/**
 * Shimmer placeholder row. Nothing is bound, so the layout alone draws it.
 */
class PlaceholderItem : BindableItem<ShimmerBinding>() {
    override val layoutId: Int
        get() = R.layout.group_placeholder_list_header

    override fun bindViewHolder(binding: ShimmerBinding, position: Int) {
    }

    override fun createViewHolder(view: View): ShimmerBinding {
        return ShimmerBinding.bind(view)
    }
}
