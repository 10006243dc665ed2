/*
 * Shows a title and a description that may carry spans, through DisposableUtils.bindText, and lets
 * links in the description respond to taps. The class and its bindView are open so that subclasses
 * can add to the binding.
 */
package app.ui.items3

import android.text.method.LinkMovementMethod
import android.view.View
import app.input.DisposableUtils
import app.ui.binding2.TitleDescriptionBinding
import app.ui.items.BindableItem
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

open class TitleDescriptionItem(
        val description:CharSequence,
        val title:String
):BindableItem(){
    override fun isSameItem(other: Item<*>): Boolean {
        return this==other||other is TitleDescriptionItem&&title==other.title&&description==other.description
    }
    open override fun bindView(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as TitleDescriptionBinding){
            DisposableUtils.bindText(titleView,title)
            DisposableUtils.bindText(descriptionView,description)
            // LinkMovementMethod makes clickable spans in the description react to taps; without
            // it, links are shown but do nothing.
            descriptionView.movementMethod=LinkMovementMethod.getInstance()
        }
    }
    override val layoutRes: Int= R.layout.item_title_description
    override fun initializeViewBinding(view: View): ViewBinding {
        return TitleDescriptionBinding.bind(view)
    }
}
