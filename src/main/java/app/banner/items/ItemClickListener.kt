/*
 * Forwards a click on a ClickableItem's view to that item's onItemClick, passing the position
 * stored when the listener was created.
 */
package app.banner.items

import android.view.View

class ItemClickListener(
    val owner: ClickableItem,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.onItemClick.invoke(position)
    }
}
