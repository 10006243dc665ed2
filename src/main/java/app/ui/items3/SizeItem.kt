/*
 * Sizes an empty spacer row by setting the width and height of its second view, in the pixel units
 * that layout params use.
 */
package app.ui.items3

import android.view.View
import app.ui.binding2.TwoViewBinding
import app.ui.items.BindableItem
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

class SizeItem(
        val width:Int?=null,
        val height:Int?=null
):BindableItem(){
    override val layoutRes: Int= R.layout.item_space
    override fun isSameItem(other: Item<*>): Boolean {
       return this==other||other is SizeItem&&width==other.width&&height==other.height
    }
    override fun bindView(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as TwoViewBinding){
            // Unset dimensions keep the layout's own values
            with(secondView.layoutParams){
                // A null side keeps the current params value; for example, width 16 with height
                // null sets the width to 16 and leaves the height as it was.
                this.height=this@SizeItem.height?:this.height
                this.width=this@SizeItem.width?:this.width
                secondView.layoutParams=this
            }

        }
    }
    override fun initializeViewBinding(view: View): ViewBinding {
        return TwoViewBinding.bind(view)
    }

}
