/*
 * Shows a line of text with an icon in a list row and runs a callback when the icon is tapped; the
 * list matches rows by their text, not by their id.
 */
package app.ui.items3

import android.view.View
import app.ui.binding2.IconTextBinding
import app.ui.items.BindableItem
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

class IconTextItem2(
        id:Long,
        val text:String,
        val onClick:()->Unit
):BindableItem(id){
    override fun isSameItem(other: Item<*>): Boolean {
        return other is IconTextItem2&&other.text==this.text
    }
    override val layoutRes: Int= R.layout.item_title_one_image
    override fun bindView(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as IconTextBinding){
            textView.text=text
            // Only the icon takes the tap; the rest of the row has no click listener.
            iconView.setOnClickListener {
                onClick()
            }
        }

    }
    override fun initializeViewBinding(view: View): ViewBinding {
        return IconTextBinding.bind(view)
    }

}
