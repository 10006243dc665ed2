/*
 * Shows a titled card and passes the item's id to a callback when the card is tapped; rows match
 * by title, not by id.
 */
package app.ui.items3

import android.view.View
import app.ui.binding2.CardBinding
import app.ui.items.BindableItem
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

class TitleCardItem(
        id:Long,
        val title:String,
        val onTitleClick: (Long) -> Unit
):BindableItem(id){
    override val layoutRes: Int=R.layout.item_title_card
    override fun isSameItem(other: Item<*>): Boolean {
        return other is TitleCardItem&&other.title==this.title
    }
    override fun bindView(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as CardBinding){
            titleView.text=title
            cardView.setOnClickListener {
                // The callback gets the item's id, while the matching above uses only the title.
                onTitleClick(id)
            }
        }

    }
    override fun initializeViewBinding(view: View): ViewBinding {
        return CardBinding.bind(view)
    }

}
