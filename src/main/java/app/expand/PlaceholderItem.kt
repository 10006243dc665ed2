/*
 * A row with no data to bind: it inflates the placeholder header layout and attaches a
 * `ShimmerBinding`, and `bind` leaves the views as laid out.
 */
package app.expand

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import binding.ShimmerBinding

class PlaceholderItem : BindableItem<ShimmerBinding>() {
    override fun getLayout(): Int = R.layout.group_placeholder_list_header

    override fun bind(binding: ShimmerBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): ShimmerBinding {
        return ShimmerBinding.bind(view)
    }
}
