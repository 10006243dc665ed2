/*
 * Row with a fixed support icon, a title and a subtitle; a tap anywhere on the root layout calls
 * onItemClick. detach forwards to onDetach whenever Groupie detaches the row's holder, which lets
 * the caller react when the row leaves the window.
 */
package app.ui.items3

import android.view.View
import app.ui.base.BindableItem
import androidx.viewbinding.ViewBinding
import app.ui.binding2.IconTextBinding
import com.xwray.groupie.viewbinding.GroupieViewHolder

class IconTextItem(
    private val title: String,
    private val subtitle: String,
    private val onItemClick: () -> Unit,
    private val onDetach: () -> Unit,
) : BindableItem() {

    private val iconResId = R.drawable.ic_support

    override fun getLayout(): Int {
        return R.layout.item_icon_text
    }

    override fun detach(viewHolder: GroupieViewHolder<*>) {
        onDetach.invoke()
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as IconTextBinding) {
            icon.setImageResource(iconResId)

            titleText.text = title
            subtitleText.text = subtitle

            // The listener is on the root layout rather than the text views, so the whole row is
            // clickable.
            rootLayout.setOnClickListener {
                onItemClick.invoke()
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return IconTextBinding.bind(view)
    }
}
