/*
 * Shows one caption text in a list row; both its id and its identity come from the text.
 */
package app.ui.items3

import android.view.View
import app.ui.binding2.CaptionPairBinding
import app.ui.items.BindableItem
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

class TextItem(
        val text:String
): BindableItem(text.hashCode().toLong()) {
    override fun isSameItem(other: Item<*>): Boolean {
       return this==other||(other is TextItem&&other.text==text)
    }
    override val layoutRes: Int=R.layout.item_text
    override fun bindView(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as CaptionPairBinding){
            secondCaption.text=text
        }
    }
    override fun initializeViewBinding(view: View): ViewBinding {
        return CaptionPairBinding.bind(view)
    }

}
