/*
 * Shows the banner_info layout as a list item, wrapping its root BannerInfoView in a
 * BannerBinding. No data is bound.
 */
package app.motivation2

import android.view.View
import app.items.BindableItem
import app.items.ListItem
import app.items.ViewBinding
import ru.melrivel.app2.components.ui.view.BannerInfoView
import ui.binding2.BannerBinding

class BannerInfoDelegate : BindableItem() {

    /**
     * Any other item counts as the same, so list diffing treats every pair as one item.
     */
    override fun isSameAs(other: ListItem) = true

    override fun getLayout(): Int = R.layout.banner_info

    override fun bind(viewHolder: ViewBinding, position: Int) {
        viewHolder as BannerBinding
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return BannerBinding(view as BannerInfoView)
    }
}
