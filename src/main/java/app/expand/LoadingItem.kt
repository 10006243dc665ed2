package app.expand

import android.view.View
import bindable.BindableItem
import binding.ShimmerBinding

/**
 * Shimmer row shown while loading. It binds nothing because the layout holds all its content.
 */
class LoadingItem : BindableItem<ShimmerBinding>() {
    override val layoutId: Int
        get() = R.layout.group_loading_list_header

    override fun bindViewHolder(binding: ShimmerBinding, position: Int) {
    }

    override fun createViewHolder(view: View): ShimmerBinding {
        return ShimmerBinding.bind(view)
    }
}
